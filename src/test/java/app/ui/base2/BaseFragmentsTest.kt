/*
 * Checks the binding lifecycle of the base fragments. BaseBindingFragment sets its binding before
 * createBinding runs and drops it once the view is destroyed. BaseResultFragment hands back the
 * same root view after a detach and reattach. Both test subclasses build a ViewBinding over a
 * fresh FrameLayout made from the lambda's argument.
 */
package app.ui.base2

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragmentsTest {
    class Dialog : BaseBindingFragment<ViewBinding>({ val root = FrameLayout(it.context); ViewBinding { root } }) {
        var bound: ViewBinding? = null
        // Captures the binding at the moment createBinding runs, which proves it was already set
        // by then.
        override fun createBinding() = binding.also { bound = it }
    }

    class Page : BaseResultFragment<ViewBinding>({ val root = FrameLayout(it.context); ViewBinding { root } }) {
        override fun createBinding() = binding
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun dialogBindsBeforeCreateBindingAndClearsOnDestroyView() {
        val dialog = Dialog()
        dialog.showNow(activity.supportFragmentManager, "d")
        assertNotNull(dialog.bound)
        assertSame(dialog.bound!!.root, dialog.view)
        dialog.dismissNow()
        // dismissNow runs view destruction synchronously, so the binding is already null here.
        assertNull(dialog.binding)
    }

    @Test
    fun resultFragmentKeepsItsRootAcrossViewRecreation() {
        val page = Page()
        val fm = activity.supportFragmentManager
        fm.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.view
        // Detaching destroys the view and attaching recreates it; the same root must come back.
        fm.beginTransaction().detach(page).commitNow()
        fm.beginTransaction().attach(page).commitNow()
        assertSame(root, page.view)
    }
}
