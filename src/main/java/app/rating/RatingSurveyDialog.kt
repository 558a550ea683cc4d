/*
 * Shows a star rating dialog that moves through states from its base class, and render redraws the
 * views for each one. Star taps record a rating. In the prompt state a short survey appears and
 * its answer is sent as feedback before the rating is dispatched. In the completed state an
 * animation and a store button are shown. While the dialog is resumed, the host activity is
 * blurred on newer Android versions and dimmed on older ones.
 */
package app.rating

import ads.dialog.BaseStateDialog
import ads.remote.RateDialogHelper
import com.quadelix.writingassistant.keyboard.R
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class RatingSurveyDialog : BaseStateDialog() {
    /**
     * Set in onCreateView, and every later use goes through a null check.
     */
    var binding: RatingDialogBinding? = null

    override val idleState: Stage.Idle = Stage.Idle
    override val defaultState: Stage.Idle = idleState

    override val cancelable: Boolean = true

    /**
     * Uses a fullscreen translucent theme, so the blurred or tinted activity behind shows through.
     */
    override fun getTheme(): Int {
        return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    }

    override fun render(state: State) {
        val completed = state is State.Completed
        // Once completed, back presses and outside taps no longer close the dialog. Every other
        // state makes it cancelable again.
        isCancelable = !completed
        if (completed) {
            binding?.run {
                lottie.isVisible = true
                // state is smart cast to State.Completed here, which gives access to its rating.
                val rating = state.rating
                // Only a rating of 5 gets the sunglasses animation. Ratings 1 to 4 get the
                // laughing one.
                val anim = if (rating > 4) R.raw.dijitalelma_sunlgasses else R.raw.dijitalelma_laughing_emoji
                lottie.run {
                    setAnimation(anim)
                    playAnimation()
                }
                headerImage.isVisible = false
                startButton.isVisible = false
                surveyContainer.isVisible = false
                centerButton.isVisible = false
                endButton.isVisible = true
                rateDesc.isVisible = false

                title.setText(R.string.dijitalelma_rate_dialog_completed_title)

                endButton.run {
                    setText(R.string.dijitalelma_go_to_play_store)
                    setOnClickListener { onGoToStoreClick(state, it) }
                }
            }
        } else if (state == State.Prompt) {
            binding?.let { binding ->
                val rating = selectedRating
                // A missing rating counts as 0, so no rating or 1 star plays the tear animation,
                // and 2 stars or more play the shock one.
                val anim = if ((rating ?: 0) < 2) R.raw.dijitalelma_tear else R.raw.dijitalelma_shock
                binding.lottie.run {
                    setAnimation(anim)
                    playAnimation()
                }
                binding.lottie.isVisible = true
                binding.headerImage.isVisible = false
                binding.surveyContainer.isVisible = true
                binding.startButton.isVisible = true
                binding.centerButton.isVisible = false
                binding.endButton.isVisible = true
                binding.rateDesc.isVisible = true

                binding.endButton.run {
                    setText(R.string.dijitalelma_send)
                    setOnClickListener { onSubmitClick(binding, it) }
                }

                // Replaces the dismiss listener set in onViewCreated, so in this state the start
                // button skips the survey instead of dismissing.
                binding.startButton.run {
                    setOnClickListener { onSkipClick(it) }
                }
            }
        } else if (state == State.Hidden) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RatingDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Removes the blur before the base pause runs, so the activity is not left blurred once the
     * dialog is paused.
     */
    override fun onPause() {
        removeBlur()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume so the dialog window exists when its background is set.
        applyBlur()
    }

    /**
     * Sets the default listeners. render may later replace those on startButton and endButton.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            val stars = listOf(
                binding.star1,
                binding.star2,
                binding.star3,
                binding.star4,
                binding.star5
            )

            bindStarClicks(stars)

            binding.startButton.run {
                setOnClickListener { onDismissClick(it) }
            }

            binding.centerButton.run {
                setOnClickListener { onCancelClick(it) }
            }
        }
    }

    private fun bindStarClicks(stars: List<ImageView>) {
        // One listener is shared by all five stars, and the clicked view's id decides the rating.
        val onClickListener = View.OnClickListener { onStarClick(stars, it) }

        stars.forEach { it.setOnClickListener(onClickListener) }
    }

    private fun onStarClick(stars: List<ImageView>, view: View) {
        // Ids outside rate_1 to rate_5 give null, and the click is then ignored.
        val rating = when (view.id) {
            R.id.rate_1 -> 1
            R.id.rate_2 -> 2
            R.id.rate_3 -> 3
            R.id.rate_4 -> 4
            R.id.rate_5 -> 5
            else -> null
        }
        if (rating != null) {
            // Fills stars up to the rating, so a rating of 3 selects the stars at indices 0, 1 and
            // 2.
            stars.forEachIndexed { i, iv -> iv.isSelected = i < rating }
            selectRating(rating)
        }
    }

    private fun onSubmitClick(binding: RatingDialogBinding, view: View) {
        // Maps the checked radio button to its answer number and text. With no answer checked this
        // is null.
        val index = binding.surveyContainer.run {
            when (checkedRadioButtonId) {
                R.id.answer_1 -> {
                    1 to getString(R.string.dijitalelma_survey_answer_1)
                }
                R.id.answer_2 -> {
                    2 to getString(R.string.dijitalelma_survey_answer_2)
                }
                R.id.answer_3 -> {
                    3 to getString(R.string.dijitalelma_survey_answer_3)
                }
                else -> null
            }
        }
        // Feedback is sent only when an answer is checked. The rating below is dispatched either
        // way.
        index?.let { (index, text) ->
            sendFeedback(bundleOf("feedback_index" to index, "feedback_text" to text))
        }
        // An unset rating is dispatched as 0.
        dispatch(Event.RatingSelected(selectedRating ?: 0))
    }

    private fun onSkipClick(view: View) {
        dispatch(Event.RatingSelected(selectedRating ?: 0))
    }

    /**
     * Marks the dialog as submitted before dispatching, then submits the completed rating with
     * true.
     */
    private fun onGoToStoreClick(state: State.Completed, view: View) {
        markSubmitted()
        dispatch(Event.Submit(state.rating, true))
    }

    private fun onDismissClick(view: View) {
        dispatch(Event.Dismiss)
    }

    private fun onCancelClick(view: View) {
        dispatch(Event.Dismiss)
    }

    //region system ui modifiers

    private fun removeBlur() {
        // setRenderEffect exists only from API 31, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.window?.decorView?.setRenderEffect(null)
        }
    }

    private fun applyBlur() {

        // Where blur is applied, a fainter tint is used. Without blur, a denser tint alone
        // separates the dialog from the screen behind.
        val bgColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.window?.decorView?.setRenderEffect(
                RenderEffect.createBlurEffect(32f, 32f, Shader.TileMode.MIRROR)
            )
            Color.parseColor("#33000000")
        } else {
            Color.parseColor("#AA000000")
        }
        // Tints the dialog's own window on every version.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(bgColor))
    }

    //endregion

    companion object: RateDialogHelper() {
        /**
         * The helper base class builds dialogs through this factory, and each call returns a new
         * RatingSurveyDialog.
         */
        override fun createRateDialog(): RatingSurveyDialog = RatingSurveyDialog()
    }
}
