/*
 * Binds a drawer-rooted screen made of the drawer itself, a navigation view with rate and share
 * rows, and an included app bar bound as a BottomNavigatorBinding. inflate builds the view tree
 * from activity_translate_all_main and hands its root to bind. bind resolves each id in turn and
 * throws on the first one it cannot find. The app bar subtree is bound in full before the drawer's
 * own rows are checked, so a fault inside it surfaces with the nested id.
 */
package app.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import app.language.R;

public final class TranslateAllMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Nested binding over the app_bar_main subtree; its pickers and download-state views are reached
   * through this field, not through fields of this class.
   */
  @NonNull
  public final BottomNavigatorBinding appBarMain;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShare;

  public TranslateAllMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigatorBinding appBarMain, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llShare, @NonNull NavigationView navView,
      @NonNull TextView tvRate, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.llRate = llRate;
    this.llShare = llShare;
    this.navView = navView;
    this.tvRate = tvRate;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateAllMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent type and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateAllMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout params. Attaching by hand below keeps the
    // returned view the layout's own root, which bind needs, rather than the parent the inflater
    // would return.
    View root = inflater.inflate(R.layout.activity_translate_all_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateAllMainBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Any view missing inside the app bar throws here with that nested id, and ll_rate and the
      // later ids are never checked.
      BottomNavigatorBinding binding_appBarMain = BottomNavigatorBinding.bind(appBarMain);

      // The cast runs here, before ll_rate is checked, so a root that is not a DrawerLayout throws
      // ClassCastException instead of the missing-id error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new TranslateAllMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          llRate, llShare, navView, tvRate, tvShare);
    }
    // Example: if only tv_share is absent, every earlier lookup succeeds, id holds R.id.tv_share,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
