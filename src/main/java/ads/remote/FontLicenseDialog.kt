package ads.remote

import android.app.Activity
import androidx.annotation.StringRes
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext

object FontLicenseDialog {

/**
 * Hiển thị dialog licenses cho các font sử dụng trong app
 */
fun showFontLicenses(activity: Activity, @StringRes titleRes: Int? = null) = with(activity) {
    // Load existing licenses from the library's data
    val existingCatalog = Libs.Builder()
        .withContext(this)
        .build()

    // Find SIL OFL license from the loaded licenses
    val oflLicense = existingCatalog.licenses.find { it.hash == "ofl" } ?: License(
        "SIL Open Font License 1.1",
        "https://opensource.org/licenses/OFL-1.1",
        null,
        null,
        null,
        "ofl"
    )

    // Find Apache License 2.0 from the loaded licenses
    val apacheLicense = existingCatalog.licenses.find { it.hash == "Apache-2.0" } ?: License(
        "Apache License 2.0",
        "https://www.apache.org/licenses/LICENSE-2.0",
        null,
        null,
        null,
        "apache"
    )

    // Add generic OFL font license to the catalog
    val genericOFLFont = Library(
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
    val genericApacheFont = Library(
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
    val fontLicenses = mutableListOf<Library>().apply {
        add(genericApacheFont)
        add(genericOFLFont)
        // Every library from the loaded catalog is kept, so the dialog lists those as well as the
        // two font entries.
        addAll(existingCatalog.libraries)
    }

    // Create catalog with the generic font licenses plus the loaded libraries
    val customCatalog = Libs(
        fontLicenses.toList(),
        emptyList<License>().toSet()
    )

    // Show dialog with the catalog
    LibsBuilder()
        .withLibs(customCatalog)
        .withLicenseShown(true)
        .withLicenseDialog(true)
        .withVersionShown(true)
        .withSortEnabled(true)
        .withSearchEnabled(true)
        .apply {
            // A title is set only when a resource is given; otherwise the builder keeps its own
            // title.
            titleRes?.let {
                withActivityTitle(getString(it))
            }
        }
        .start(this)
}
}
