package ads.remote

import android.app.Activity
import androidx.annotation.StringRes

/**
 * Hiển thị dialog licenses cho các font sử dụng trong app
 */
fun Activity.showFontLicenses(@StringRes titleRes: Int? = null) {
    // Load existing licenses from the library's data
    val existingCatalog = f9.a_2
        .e(c9.a_2.a_3(), this)
        .a()

    // Find SIL OFL license from the loaded licenses
    val oflLicense = existingCatalog.b().find { it.a() == "ofl" } ?: d9.d_2(
        "SIL Open Font License 1.1",
        "https://opensource.org/licenses/OFL-1.1",
        null,
        null,
        null,
        "ofl"
    )

    // Find Apache License 2.0 from the loaded licenses
    val apacheLicense = existingCatalog.b().find { it.a() == "Apache-2.0" } ?: d9.d_2(
        "Apache License 2.0",
        "https://www.apache.org/licenses/LICENSE-2.0",
        null,
        null,
        null,
        "apache"
    )

    // Add generic OFL font license to the catalog
    val genericOFLFont = d9.c_2(
        "generic_ofl_font",
        "1.0.0",
        "Font Licenses OFL",
        "This is a generic font licensed under the SIL Open Font License (OFL).",
        null,
        emptyList(),
        null,
        null,
        setOf(oflLicense),
        emptySet(),
        null
    )

    // Kept apart from the OFL entry so fonts under each license show under their own heading.
    val genericApacheFont = d9.c_2(
        "generic_apache_license",
        "1.0.0",
        "Font Licenses Apache 2.0",
        "This is a generic library licensed under the Apache License 2.0.",
        null,
        emptyList(),
        null,
        null,
        setOf(apacheLicense),
        emptySet(),
        null
    )

    // The two generic entries are added first, so they come before every loaded library in the
    // list shown.
    val fontLicenses = mutableListOf<d9.c_2>().apply {
        add(genericApacheFont)
        add(genericOFLFont)
        // Every library from the loaded catalog is kept, so the dialog lists those as well as the
        // two font entries.
        addAll(existingCatalog.a())
    }

    // Create catalog with the generic font licenses plus the loaded libraries
    val customCatalog = c9.a_2(
        fontLicenses.toList(),
        emptyList<d9.d_2>().toSet()
    )

    // Show dialog with the catalog
    c9.b_2()
        .T(customCatalog)
        .W(true)
        .U(true)
        .V(true)
        .X(true)
        .S(true)
        .apply {
            // A title is set only when a resource is given; otherwise the builder keeps its own
            // title.
            titleRes?.let {
                R(getString(it))
            }
        }
        .Q(this)
}
