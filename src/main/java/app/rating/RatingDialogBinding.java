package app.rating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadelix.writingassistant.keyboard.R;

/**
 * Binding for the rating survey dialog (layout dijitalelma_rate_dialog).
 */
public final class RatingDialogBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final LottieAnimationView lottie;
    public final ImageView headerImage;
    public final TextView title;
    public final TextView rateDesc;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final RadioGroup surveyContainer;
    public final TextView startButton;
    public final TextView centerButton;
    public final TextView endButton;

    private RatingDialogBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.lottie = (LottieAnimationView) views[0];
        this.headerImage = (ImageView) views[1];
        this.title = (TextView) views[2];
        this.rateDesc = (TextView) views[3];
        this.star1 = (ImageView) views[4];
        this.star2 = (ImageView) views[5];
        this.star3 = (ImageView) views[6];
        this.star4 = (ImageView) views[7];
        this.star5 = (ImageView) views[8];
        this.surveyContainer = (RadioGroup) views[9];
        this.startButton = (TextView) views[10];
        this.centerButton = (TextView) views[11];
        this.endButton = (TextView) views[12];
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dijitalelma_rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RatingDialogBinding bind(View rootView) {
        int[] ids = {R.id.lottie, R.id.header_image, R.id.title, R.id.rate_desc, R.id.rate_1, R.id.rate_2,
                R.id.rate_3, R.id.rate_4, R.id.rate_5, R.id.survey_container, R.id.start_button,
                R.id.center_button, R.id.end_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new RatingDialogBinding((FrameLayout) rootView, views);
    }
}
