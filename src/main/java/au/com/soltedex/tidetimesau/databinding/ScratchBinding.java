/*
 * Binds the views of the R.layout._scratch layout, whose root is a MotionLayout, to typed final
 * fields so callers can reach each child through one object. Either inflate overload builds the
 * view tree and hands its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind looks up each required id in a fixed order among the root's descendants and builds the
 * binding only when every lookup succeeds. The first absent id ends the search with a
 * NullPointerException naming that resource. After the private constructor sets the fields they
 * never change, and getRoot returns the same root view every time.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.ui.ChartCursorView;
import au.com.soltedex.tidetimesau.ui.DrawerView;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Holds one final reference per required view of the layout. The class is final and its
 * constructor private, so instances come only from bind, either directly or through one of the
 * inflate overloads.
 */
public final class ScratchBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind fills it with the exact
   * view it was given, cast to MotionLayout, so a root of any other class fails with a
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Found by searching the root's descendants for R.id.banner_ad_holder1. Like every public view
   * field here it is non-null once construction succeeds, because bind refuses to build a binding
   * while any looked-up view is missing.
   */
  @NonNull
  public final ConstraintLayout bannerAdHolder1;

  /**
   * Bound to R.id.banner_ad_holder2, a separate ConstraintLayout from bannerAdHolder1. Each holder
   * is required on its own, so the layout must declare both ids.
   */
  @NonNull
  public final ConstraintLayout bannerAdHolder2;

  /**
   * Typed as the app's own ChartCursorView. The view declared under R.id.cursor must therefore be
   * that class or a subclass; any other class with this id makes the assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ChartCursorView cursor;

  /**
   * Bound to R.id.date_button as an AppCompatImageButton. The declared type is checked when bind
   * assigns the lookup result, not when the layout is inflated.
   */
  @NonNull
  public final AppCompatImageButton dateButton;

  /**
   * ConstraintLayout under R.id.date_layout. It is looked up directly from the root like every
   * other field, so its position in the hierarchy does not matter to bind as long as it is a
   * descendant.
   */
  @NonNull
  public final ConstraintLayout dateLayout;

  /**
   * Plain TextView under R.id.date_text. Any TextView subclass in the layout also satisfies this
   * field's type.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Typed only as View, so any widget class carrying R.id.divider satisfies bind. The same holds
   * for the numbered divider fields below, dividerMoon and view.
   */
  @NonNull
  public final View divider;

  /**
   * The numbered dividers, including the X-suffixed ones, each have their own id, from
   * R.id.divider11 through R.id.divider52. Each one is required, so removing any of them from the
   * layout makes bind throw even if no code reads that field.
   */
  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider13X;

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider23;

  @NonNull
  public final View divider23X;

  @NonNull
  public final View divider31;

  @NonNull
  public final View divider32;

  @NonNull
  public final View divider33;

  @NonNull
  public final View divider33X;

  @NonNull
  public final View divider41;

  @NonNull
  public final View divider42;

  @NonNull
  public final View divider43;

  @NonNull
  public final View divider43X;

  @NonNull
  public final View divider51;

  @NonNull
  public final View divider52;

  /**
   * Bound to R.id.divider_moon. Its Java name is the camel-case form of the resource id, the same
   * mapping used by most fields here.
   */
  @NonNull
  public final View dividerMoon;

  /**
   * The app's own DrawerView under R.id.handle. As with cursor, a view of another class under this
   * id fails at assignment with a ClassCastException.
   */
  @NonNull
  public final DrawerView handle;

  /**
   * ImageView fields bound to R.id.image_view_next_moon and R.id.image_view_previous_moon.
   * AppCompat image views extend ImageView, so either class works in the layout.
   */
  @NonNull
  public final ImageView imageViewNextMoon;

  @NonNull
  public final ImageView imageViewPreviousMoon;

  /**
   * Same object as the private rootView, obtained by casting the root instead of by lookup. bind
   * cannot find the root by id, because its child search never matches the root view itself.
   */
  @NonNull
  public final MotionLayout layout;

  /**
   * Bound to R.id.linearLayout. This id is already camel case, so the field name matches it
   * unchanged.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * ConstraintLayout holders under R.id.native_ad_holder1_m, R.id.native_ad_holder1_s and
   * R.id.native_ad_holder2. Each is a required lookup of its own.
   */
  @NonNull
  public final ConstraintLayout nativeAdHolder1M;

  @NonNull
  public final ConstraintLayout nativeAdHolder1S;

  @NonNull
  public final ConstraintLayout nativeAdHolder2;

  /**
   * TemplateView comes from the native templates library rather than this app. The rules are the
   * same as for app views: the id must exist as a descendant of the root and must hold that class.
   */
  @NonNull
  public final TemplateView nativeAdTemplate1M;

  @NonNull
  public final TemplateView nativeAdTemplate1S;

  @NonNull
  public final TemplateView nativeAdTemplate2;

  /**
   * AppCompatImageButton under R.id.now_button, typed the same as dateButton.
   */
  @NonNull
  public final AppCompatImageButton nowButton;

  /**
   * The binding supplies only the reference. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ConstraintLayout fields under R.id.scroll_child_iap and R.id.scroll_child_location. Because
   * bind searches the whole subtree, they resolve whether or not they sit inside the ScrollView
   * fields below.
   */
  @NonNull
  public final ConstraintLayout scrollChildIap;

  @NonNull
  public final ConstraintLayout scrollChildLocation;

  /**
   * ScrollView fields for R.id.scroll_view_iap and R.id.scroll_view_location. The types are
   * android.widget.ScrollView, so a NestedScrollView declared under these ids would fail the
   * assignment.
   */
  @NonNull
  public final ScrollView scrollViewIap;

  @NonNull
  public final ScrollView scrollViewLocation;

  /**
   * AppCompatButton under R.id.statistics_button. The field type fixes which class the layout has
   * to declare for this id.
   */
  @NonNull
  public final AppCompatButton statisticsButton;

  /**
   * TableLayout fields bound to the table ids. Each table and each TableRow below is a separate
   * lookup, so bind does not depend on which rows sit inside which table.
   */
  @NonNull
  public final TableLayout tableMessage;

  @NonNull
  public final TableLayout tableMoonTimes;

  @NonNull
  public final TableLayout tablePreviousAndNext;

  @NonNull
  public final TableLayout tableRiseSet;

  /**
   * Single TableRow under R.id.table_row_moon_times.
   */
  @NonNull
  public final TableRow tableRowMoonTimes;

  /**
   * Nine rise/set rows, R.id.table_row_rise_set_01 through _09, each with its own field and
   * lookup. Binding a tenth row would need a new field, constructor parameter, lookup and
   * constructor argument.
   */
  @NonNull
  public final TableRow tableRowRiseSet01;

  @NonNull
  public final TableRow tableRowRiseSet02;

  @NonNull
  public final TableRow tableRowRiseSet03;

  @NonNull
  public final TableRow tableRowRiseSet04;

  @NonNull
  public final TableRow tableRowRiseSet05;

  @NonNull
  public final TableRow tableRowRiseSet06;

  @NonNull
  public final TableRow tableRowRiseSet07;

  @NonNull
  public final TableRow tableRowRiseSet08;

  @NonNull
  public final TableRow tableRowRiseSet09;

  /**
   * Nine tide-times rows, R.id.table_row_tide_times_01 through _09, bound one by one in the same
   * way as the rise/set rows.
   */
  @NonNull
  public final TableRow tableRowTideTimes01;

  @NonNull
  public final TableRow tableRowTideTimes02;

  @NonNull
  public final TableRow tableRowTideTimes03;

  @NonNull
  public final TableRow tableRowTideTimes04;

  @NonNull
  public final TableRow tableRowTideTimes05;

  @NonNull
  public final TableRow tableRowTideTimes06;

  @NonNull
  public final TableRow tableRowTideTimes07;

  @NonNull
  public final TableRow tableRowTideTimes08;

  @NonNull
  public final TableRow tableRowTideTimes09;

  @NonNull
  public final TableLayout tableTideTimes;

  @NonNull
  public final TableLayout tableWarning;

  /**
   * The five date fields are typed AppCompatButton despite their names. Button extends TextView,
   * so setText and the other text methods remain available on them.
   */
  @NonNull
  public final AppCompatButton textViewDate01;

  @NonNull
  public final AppCompatButton textViewDate02;

  @NonNull
  public final AppCompatButton textViewDate03;

  @NonNull
  public final AppCompatButton textViewDate04;

  @NonNull
  public final AppCompatButton textViewDate05;

  /**
   * Five height buttons, _01 through _05, bound from R.id.text_view_height_ ids. They are typed as
   * AppCompatButton like the date fields.
   */
  @NonNull
  public final AppCompatButton textViewHeight01;

  @NonNull
  public final AppCompatButton textViewHeight02;

  @NonNull
  public final AppCompatButton textViewHeight03;

  @NonNull
  public final AppCompatButton textViewHeight04;

  @NonNull
  public final AppCompatButton textViewHeight05;

  /**
   * Five AppCompatButton fields under R.id.text_view_hl_01 through _05. The name is kept exactly
   * as the id gives it.
   */
  @NonNull
  public final AppCompatButton textViewHl01;

  @NonNull
  public final AppCompatButton textViewHl02;

  @NonNull
  public final AppCompatButton textViewHl03;

  @NonNull
  public final AppCompatButton textViewHl04;

  @NonNull
  public final AppCompatButton textViewHl05;

  /**
   * TextView under R.id.text_view_message, looked up independently of tableMessage.
   */
  @NonNull
  public final TextView textViewMessage;

  /**
   * In each previous/next high and low pair, the _01 view is a plain TextView and the _02 view is
   * an AppCompatButton. Swapping those classes in the layout breaks bind for that id.
   */
  @NonNull
  public final TextView textViewNextHigh01;

  @NonNull
  public final AppCompatButton textViewNextHigh02;

  @NonNull
  public final TextView textViewNextLow01;

  @NonNull
  public final AppCompatButton textViewNextLow02;

  /**
   * Moon date fields are AppCompatButton while the matching moon event fields are TextView. Both
   * are required for the next and the previous side.
   */
  @NonNull
  public final AppCompatButton textViewNextMoonDate;

  @NonNull
  public final TextView textViewNextMoonEvent;

  @NonNull
  public final TextView textViewPreviousHigh01;

  @NonNull
  public final AppCompatButton textViewPreviousHigh02;

  @NonNull
  public final TextView textViewPreviousLow01;

  @NonNull
  public final AppCompatButton textViewPreviousLow02;

  @NonNull
  public final AppCompatButton textViewPreviousMoonDate;

  @NonNull
  public final TextView textViewPreviousMoonEvent;

  /**
   * Five rise-date and five set-date buttons, _01 through _05. This is a different count from the
   * nine rise/set table rows, and each set is bound independently.
   */
  @NonNull
  public final AppCompatButton textViewRiseDate01;

  @NonNull
  public final AppCompatButton textViewRiseDate02;

  @NonNull
  public final AppCompatButton textViewRiseDate03;

  @NonNull
  public final AppCompatButton textViewRiseDate04;

  @NonNull
  public final AppCompatButton textViewRiseDate05;

  /**
   * Five TextView description fields under R.id.text_view_rise_set_description_01 through _05.
   */
  @NonNull
  public final TextView textViewRiseSetDescription01;

  @NonNull
  public final TextView textViewRiseSetDescription02;

  @NonNull
  public final TextView textViewRiseSetDescription03;

  @NonNull
  public final TextView textViewRiseSetDescription04;

  @NonNull
  public final TextView textViewRiseSetDescription05;

  @NonNull
  public final AppCompatButton textViewSetDate01;

  @NonNull
  public final AppCompatButton textViewSetDate02;

  @NonNull
  public final AppCompatButton textViewSetDate03;

  @NonNull
  public final AppCompatButton textViewSetDate04;

  @NonNull
  public final AppCompatButton textViewSetDate05;

  /**
   * TextView under R.id.text_view_warning, looked up independently of tableWarning.
   */
  @NonNull
  public final TextView textViewWarning;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. A framework Toolbar
   * declared under R.id.toolbar is not an instance of this class and would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound to R.id.view and typed only as View, so any widget class with that id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Stores each argument as given and does no checking of its own; non-null values are guaranteed
   * only because bind rejects any missing view first. Arguments are matched by position, and many
   * neighbouring parameters share a type, such as the View dividers. Swapping two of them in
   * bind's call would still compile but silently bind the wrong views.
   */
  private ScratchBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout bannerAdHolder1, @NonNull ConstraintLayout bannerAdHolder2,
      @NonNull ChartCursorView cursor, @NonNull AppCompatImageButton dateButton,
      @NonNull ConstraintLayout dateLayout, @NonNull TextView dateText, @NonNull View divider,
      @NonNull View divider11, @NonNull View divider12, @NonNull View divider13,
      @NonNull View divider13X, @NonNull View divider21, @NonNull View divider22,
      @NonNull View divider23, @NonNull View divider23X, @NonNull View divider31,
      @NonNull View divider32, @NonNull View divider33, @NonNull View divider33X,
      @NonNull View divider41, @NonNull View divider42, @NonNull View divider43,
      @NonNull View divider43X, @NonNull View divider51, @NonNull View divider52,
      @NonNull View dividerMoon, @NonNull DrawerView handle, @NonNull ImageView imageViewNextMoon,
      @NonNull ImageView imageViewPreviousMoon, @NonNull MotionLayout layout,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout nativeAdHolder1M,
      @NonNull ConstraintLayout nativeAdHolder1S, @NonNull ConstraintLayout nativeAdHolder2,
      @NonNull TemplateView nativeAdTemplate1M, @NonNull TemplateView nativeAdTemplate1S,
      @NonNull TemplateView nativeAdTemplate2, @NonNull AppCompatImageButton nowButton,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout scrollChildIap,
      @NonNull ConstraintLayout scrollChildLocation, @NonNull ScrollView scrollViewIap,
      @NonNull ScrollView scrollViewLocation, @NonNull AppCompatButton statisticsButton,
      @NonNull TableLayout tableMessage, @NonNull TableLayout tableMoonTimes,
      @NonNull TableLayout tablePreviousAndNext, @NonNull TableLayout tableRiseSet,
      @NonNull TableRow tableRowMoonTimes, @NonNull TableRow tableRowRiseSet01,
      @NonNull TableRow tableRowRiseSet02, @NonNull TableRow tableRowRiseSet03,
      @NonNull TableRow tableRowRiseSet04, @NonNull TableRow tableRowRiseSet05,
      @NonNull TableRow tableRowRiseSet06, @NonNull TableRow tableRowRiseSet07,
      @NonNull TableRow tableRowRiseSet08, @NonNull TableRow tableRowRiseSet09,
      @NonNull TableRow tableRowTideTimes01, @NonNull TableRow tableRowTideTimes02,
      @NonNull TableRow tableRowTideTimes03, @NonNull TableRow tableRowTideTimes04,
      @NonNull TableRow tableRowTideTimes05, @NonNull TableRow tableRowTideTimes06,
      @NonNull TableRow tableRowTideTimes07, @NonNull TableRow tableRowTideTimes08,
      @NonNull TableRow tableRowTideTimes09, @NonNull TableLayout tableTideTimes,
      @NonNull TableLayout tableWarning, @NonNull AppCompatButton textViewDate01,
      @NonNull AppCompatButton textViewDate02, @NonNull AppCompatButton textViewDate03,
      @NonNull AppCompatButton textViewDate04, @NonNull AppCompatButton textViewDate05,
      @NonNull AppCompatButton textViewHeight01, @NonNull AppCompatButton textViewHeight02,
      @NonNull AppCompatButton textViewHeight03, @NonNull AppCompatButton textViewHeight04,
      @NonNull AppCompatButton textViewHeight05, @NonNull AppCompatButton textViewHl01,
      @NonNull AppCompatButton textViewHl02, @NonNull AppCompatButton textViewHl03,
      @NonNull AppCompatButton textViewHl04, @NonNull AppCompatButton textViewHl05,
      @NonNull TextView textViewMessage, @NonNull TextView textViewNextHigh01,
      @NonNull AppCompatButton textViewNextHigh02, @NonNull TextView textViewNextLow01,
      @NonNull AppCompatButton textViewNextLow02, @NonNull AppCompatButton textViewNextMoonDate,
      @NonNull TextView textViewNextMoonEvent, @NonNull TextView textViewPreviousHigh01,
      @NonNull AppCompatButton textViewPreviousHigh02, @NonNull TextView textViewPreviousLow01,
      @NonNull AppCompatButton textViewPreviousLow02,
      @NonNull AppCompatButton textViewPreviousMoonDate,
      @NonNull TextView textViewPreviousMoonEvent, @NonNull AppCompatButton textViewRiseDate01,
      @NonNull AppCompatButton textViewRiseDate02, @NonNull AppCompatButton textViewRiseDate03,
      @NonNull AppCompatButton textViewRiseDate04, @NonNull AppCompatButton textViewRiseDate05,
      @NonNull TextView textViewRiseSetDescription01,
      @NonNull TextView textViewRiseSetDescription02,
      @NonNull TextView textViewRiseSetDescription03,
      @NonNull TextView textViewRiseSetDescription04,
      @NonNull TextView textViewRiseSetDescription05, @NonNull AppCompatButton textViewSetDate01,
      @NonNull AppCompatButton textViewSetDate02, @NonNull AppCompatButton textViewSetDate03,
      @NonNull AppCompatButton textViewSetDate04, @NonNull AppCompatButton textViewSetDate05,
      @NonNull TextView textViewWarning, @NonNull Toolbar toolbar, @NonNull View view) {
    // rootView and the layout parameter both receive the same MotionLayout from bind, so the
    // private field and the public layout field point to one object.
    this.rootView = rootView;
    this.bannerAdHolder1 = bannerAdHolder1;
    this.bannerAdHolder2 = bannerAdHolder2;
    this.cursor = cursor;
    this.dateButton = dateButton;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.divider = divider;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider13X = divider13X;
    this.divider21 = divider21;
    this.divider22 = divider22;
    this.divider23 = divider23;
    this.divider23X = divider23X;
    this.divider31 = divider31;
    this.divider32 = divider32;
    this.divider33 = divider33;
    this.divider33X = divider33X;
    this.divider41 = divider41;
    this.divider42 = divider42;
    this.divider43 = divider43;
    this.divider43X = divider43X;
    this.divider51 = divider51;
    this.divider52 = divider52;
    this.dividerMoon = dividerMoon;
    this.handle = handle;
    this.imageViewNextMoon = imageViewNextMoon;
    this.imageViewPreviousMoon = imageViewPreviousMoon;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.nativeAdHolder1M = nativeAdHolder1M;
    this.nativeAdHolder1S = nativeAdHolder1S;
    this.nativeAdHolder2 = nativeAdHolder2;
    this.nativeAdTemplate1M = nativeAdTemplate1M;
    this.nativeAdTemplate1S = nativeAdTemplate1S;
    this.nativeAdTemplate2 = nativeAdTemplate2;
    this.nowButton = nowButton;
    this.recyclerView = recyclerView;
    this.scrollChildIap = scrollChildIap;
    this.scrollChildLocation = scrollChildLocation;
    this.scrollViewIap = scrollViewIap;
    this.scrollViewLocation = scrollViewLocation;
    this.statisticsButton = statisticsButton;
    this.tableMessage = tableMessage;
    this.tableMoonTimes = tableMoonTimes;
    this.tablePreviousAndNext = tablePreviousAndNext;
    this.tableRiseSet = tableRiseSet;
    this.tableRowMoonTimes = tableRowMoonTimes;
    this.tableRowRiseSet01 = tableRowRiseSet01;
    this.tableRowRiseSet02 = tableRowRiseSet02;
    this.tableRowRiseSet03 = tableRowRiseSet03;
    this.tableRowRiseSet04 = tableRowRiseSet04;
    this.tableRowRiseSet05 = tableRowRiseSet05;
    this.tableRowRiseSet06 = tableRowRiseSet06;
    this.tableRowRiseSet07 = tableRowRiseSet07;
    this.tableRowRiseSet08 = tableRowRiseSet08;
    this.tableRowRiseSet09 = tableRowRiseSet09;
    this.tableRowTideTimes01 = tableRowTideTimes01;
    this.tableRowTideTimes02 = tableRowTideTimes02;
    this.tableRowTideTimes03 = tableRowTideTimes03;
    this.tableRowTideTimes04 = tableRowTideTimes04;
    this.tableRowTideTimes05 = tableRowTideTimes05;
    this.tableRowTideTimes06 = tableRowTideTimes06;
    this.tableRowTideTimes07 = tableRowTideTimes07;
    this.tableRowTideTimes08 = tableRowTideTimes08;
    this.tableRowTideTimes09 = tableRowTideTimes09;
    this.tableTideTimes = tableTideTimes;
    this.tableWarning = tableWarning;
    this.textViewDate01 = textViewDate01;
    this.textViewDate02 = textViewDate02;
    this.textViewDate03 = textViewDate03;
    this.textViewDate04 = textViewDate04;
    this.textViewDate05 = textViewDate05;
    this.textViewHeight01 = textViewHeight01;
    this.textViewHeight02 = textViewHeight02;
    this.textViewHeight03 = textViewHeight03;
    this.textViewHeight04 = textViewHeight04;
    this.textViewHeight05 = textViewHeight05;
    this.textViewHl01 = textViewHl01;
    this.textViewHl02 = textViewHl02;
    this.textViewHl03 = textViewHl03;
    this.textViewHl04 = textViewHl04;
    this.textViewHl05 = textViewHl05;
    this.textViewMessage = textViewMessage;
    this.textViewNextHigh01 = textViewNextHigh01;
    this.textViewNextHigh02 = textViewNextHigh02;
    this.textViewNextLow01 = textViewNextLow01;
    this.textViewNextLow02 = textViewNextLow02;
    this.textViewNextMoonDate = textViewNextMoonDate;
    this.textViewNextMoonEvent = textViewNextMoonEvent;
    this.textViewPreviousHigh01 = textViewPreviousHigh01;
    this.textViewPreviousHigh02 = textViewPreviousHigh02;
    this.textViewPreviousLow01 = textViewPreviousLow01;
    this.textViewPreviousLow02 = textViewPreviousLow02;
    this.textViewPreviousMoonDate = textViewPreviousMoonDate;
    this.textViewPreviousMoonEvent = textViewPreviousMoonEvent;
    this.textViewRiseDate01 = textViewRiseDate01;
    this.textViewRiseDate02 = textViewRiseDate02;
    this.textViewRiseDate03 = textViewRiseDate03;
    this.textViewRiseDate04 = textViewRiseDate04;
    this.textViewRiseDate05 = textViewRiseDate05;
    this.textViewRiseSetDescription01 = textViewRiseSetDescription01;
    this.textViewRiseSetDescription02 = textViewRiseSetDescription02;
    this.textViewRiseSetDescription03 = textViewRiseSetDescription03;
    this.textViewRiseSetDescription04 = textViewRiseSetDescription04;
    this.textViewRiseSetDescription05 = textViewRiseSetDescription05;
    this.textViewSetDate01 = textViewSetDate01;
    this.textViewSetDate02 = textViewSetDate02;
    this.textViewSetDate03 = textViewSetDate03;
    this.textViewSetDate04 = textViewSetDate04;
    this.textViewSetDate05 = textViewSetDate05;
    this.textViewWarning = textViewWarning;
    this.toolbar = toolbar;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to MotionLayout, so callers can use MotionLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the stored root without a lookup, so repeated calls are cheap and always yield the
    // same instance.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent, LayoutInflater does not
   * create layout params for the layout's root from its layout_ attributes.
   */
  @NonNull
  public static ScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true. Otherwise the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build suitable layout params for the root, but
    // attachToRoot is false. That way inflate returns the inflated root itself rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout._scratch, parent, false);
    // Attaching here by hand gives the same result as letting the inflater attach, while keeping
    // the root reference needed for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment. If bind throws for a missing view or a wrong class, the
    // inflated tree has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from R.layout._scratch by any means. It throws a NullPointerException
   * when a required id is absent and a ClassCastException when the root is not a MotionLayout or a
   * found view has an unexpected class.
   */
  @NonNull
  public static ScratchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which names the last looked-up id.
    int id;
    // The labelled block lets every failed check jump to the same error path with break. The
    // success path returns from inside the block, so code after it runs only on failure. The label
    // and the String variable below may share the name missingId because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      // Each step assigns id before its lookup, so after a break id holds the id that just failed.
      // For example, if R.id.banner_ad_holder2 is absent, id is set at that step, the null check
      // breaks, and the error names that resource rather than banner_ad_holder1.
      id = R.id.banner_ad_holder1;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but never
      // the root itself. If the layout repeats an id, the match in the earliest child subtree
      // wins.
      ConstraintLayout bannerAdHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHolder1 == null) {
        break missingId;
      }

      // Lookups run in a fixed sequence and stop at the first failure, so only one missing id is
      // reported per call. Any later ids that are also missing surface one at a time on later
      // runs.
      id = R.id.banner_ad_holder2;
      ConstraintLayout bannerAdHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdHolder2 == null) {
        break missingId;
      }

      id = R.id.cursor;
      ChartCursorView cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.date_button;
      AppCompatImageButton dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.divider13X;
      View divider13X = ViewBindings.findChildViewById(rootView, id);
      if (divider13X == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.divider22;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider23;
      View divider23 = ViewBindings.findChildViewById(rootView, id);
      if (divider23 == null) {
        break missingId;
      }

      id = R.id.divider23X;
      View divider23X = ViewBindings.findChildViewById(rootView, id);
      if (divider23X == null) {
        break missingId;
      }

      id = R.id.divider31;
      View divider31 = ViewBindings.findChildViewById(rootView, id);
      if (divider31 == null) {
        break missingId;
      }

      id = R.id.divider32;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.divider33;
      View divider33 = ViewBindings.findChildViewById(rootView, id);
      if (divider33 == null) {
        break missingId;
      }

      id = R.id.divider33X;
      View divider33X = ViewBindings.findChildViewById(rootView, id);
      if (divider33X == null) {
        break missingId;
      }

      id = R.id.divider41;
      View divider41 = ViewBindings.findChildViewById(rootView, id);
      if (divider41 == null) {
        break missingId;
      }

      id = R.id.divider42;
      View divider42 = ViewBindings.findChildViewById(rootView, id);
      if (divider42 == null) {
        break missingId;
      }

      id = R.id.divider43;
      View divider43 = ViewBindings.findChildViewById(rootView, id);
      if (divider43 == null) {
        break missingId;
      }

      id = R.id.divider43X;
      View divider43X = ViewBindings.findChildViewById(rootView, id);
      if (divider43X == null) {
        break missingId;
      }

      id = R.id.divider51;
      View divider51 = ViewBindings.findChildViewById(rootView, id);
      if (divider51 == null) {
        break missingId;
      }

      id = R.id.divider52;
      View divider52 = ViewBindings.findChildViewById(rootView, id);
      if (divider52 == null) {
        break missingId;
      }

      id = R.id.divider_moon;
      View dividerMoon = ViewBindings.findChildViewById(rootView, id);
      if (dividerMoon == null) {
        break missingId;
      }

      // The result is assigned straight to a DrawerView variable, so a mismatched class throws a
      // ClassCastException here instead of being reported as missing.
      id = R.id.handle;
      DrawerView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.image_view_next_moon;
      ImageView imageViewNextMoon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextMoon == null) {
        break missingId;
      }

      id = R.id.image_view_previous_moon;
      ImageView imageViewPreviousMoon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousMoon == null) {
        break missingId;
      }

      // No null check is needed because the root parameter is non-null. This cast runs only after
      // the earlier lookups succeed, so a missing earlier view is reported before a wrong root
      // class is noticed.
      MotionLayout layout = (MotionLayout) rootView;

      // The lookups resume after the cast. The order of steps decides which failure is reported
      // first, but not whether bind succeeds.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_holder1_m;
      ConstraintLayout nativeAdHolder1M = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder1M == null) {
        break missingId;
      }

      id = R.id.native_ad_holder1_s;
      ConstraintLayout nativeAdHolder1S = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder1S == null) {
        break missingId;
      }

      id = R.id.native_ad_holder2;
      ConstraintLayout nativeAdHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolder2 == null) {
        break missingId;
      }

      // Library TemplateView lookups follow the same rules as app views: a null result breaks out,
      // and a wrong class throws on assignment.
      id = R.id.native_ad_template1_m;
      TemplateView nativeAdTemplate1M = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate1M == null) {
        break missingId;
      }

      id = R.id.native_ad_template1_s;
      TemplateView nativeAdTemplate1S = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate1S == null) {
        break missingId;
      }

      id = R.id.native_ad_template2;
      TemplateView nativeAdTemplate2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTemplate2 == null) {
        break missingId;
      }

      id = R.id.now_button;
      AppCompatImageButton nowButton = ViewBindings.findChildViewById(rootView, id);
      if (nowButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_child_iap;
      ConstraintLayout scrollChildIap = ViewBindings.findChildViewById(rootView, id);
      if (scrollChildIap == null) {
        break missingId;
      }

      id = R.id.scroll_child_location;
      ConstraintLayout scrollChildLocation = ViewBindings.findChildViewById(rootView, id);
      if (scrollChildLocation == null) {
        break missingId;
      }

      id = R.id.scroll_view_iap;
      ScrollView scrollViewIap = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewIap == null) {
        break missingId;
      }

      id = R.id.scroll_view_location;
      ScrollView scrollViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLocation == null) {
        break missingId;
      }

      id = R.id.statistics_button;
      AppCompatButton statisticsButton = ViewBindings.findChildViewById(rootView, id);
      if (statisticsButton == null) {
        break missingId;
      }

      id = R.id.table_message;
      TableLayout tableMessage = ViewBindings.findChildViewById(rootView, id);
      if (tableMessage == null) {
        break missingId;
      }

      id = R.id.table_moon_times;
      TableLayout tableMoonTimes = ViewBindings.findChildViewById(rootView, id);
      if (tableMoonTimes == null) {
        break missingId;
      }

      id = R.id.table_previous_and_next;
      TableLayout tablePreviousAndNext = ViewBindings.findChildViewById(rootView, id);
      if (tablePreviousAndNext == null) {
        break missingId;
      }

      id = R.id.table_rise_set;
      TableLayout tableRiseSet = ViewBindings.findChildViewById(rootView, id);
      if (tableRiseSet == null) {
        break missingId;
      }

      // Row lookups go one id at a time. A row present in the layout but not listed here is simply
      // ignored, while a listed row missing from the layout aborts bind.
      id = R.id.table_row_moon_times;
      TableRow tableRowMoonTimes = ViewBindings.findChildViewById(rootView, id);
      if (tableRowMoonTimes == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_01;
      TableRow tableRowRiseSet01 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet01 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_02;
      TableRow tableRowRiseSet02 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet02 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_03;
      TableRow tableRowRiseSet03 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet03 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_04;
      TableRow tableRowRiseSet04 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet04 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_05;
      TableRow tableRowRiseSet05 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet05 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_06;
      TableRow tableRowRiseSet06 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet06 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_07;
      TableRow tableRowRiseSet07 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet07 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_08;
      TableRow tableRowRiseSet08 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet08 == null) {
        break missingId;
      }

      id = R.id.table_row_rise_set_09;
      TableRow tableRowRiseSet09 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRiseSet09 == null) {
        break missingId;
      }

      // The tide-times rows follow the rise/set rows in lookup order. A layout missing rows from
      // both groups reports a rise/set row first.
      id = R.id.table_row_tide_times_01;
      TableRow tableRowTideTimes01 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes01 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_02;
      TableRow tableRowTideTimes02 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes02 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_03;
      TableRow tableRowTideTimes03 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes03 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_04;
      TableRow tableRowTideTimes04 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes04 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_05;
      TableRow tableRowTideTimes05 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes05 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_06;
      TableRow tableRowTideTimes06 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes06 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_07;
      TableRow tableRowTideTimes07 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes07 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_08;
      TableRow tableRowTideTimes08 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes08 == null) {
        break missingId;
      }

      id = R.id.table_row_tide_times_09;
      TableRow tableRowTideTimes09 = ViewBindings.findChildViewById(rootView, id);
      if (tableRowTideTimes09 == null) {
        break missingId;
      }

      id = R.id.table_tide_times;
      TableLayout tableTideTimes = ViewBindings.findChildViewById(rootView, id);
      if (tableTideTimes == null) {
        break missingId;
      }

      id = R.id.table_warning;
      TableLayout tableWarning = ViewBindings.findChildViewById(rootView, id);
      if (tableWarning == null) {
        break missingId;
      }

      // Date, height and hl buttons are found one id at a time. Their _01 to _05 suffixes come
      // from the resource names, not from their position in any container.
      id = R.id.text_view_date_01;
      AppCompatButton textViewDate01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate01 == null) {
        break missingId;
      }

      id = R.id.text_view_date_02;
      AppCompatButton textViewDate02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate02 == null) {
        break missingId;
      }

      id = R.id.text_view_date_03;
      AppCompatButton textViewDate03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate03 == null) {
        break missingId;
      }

      id = R.id.text_view_date_04;
      AppCompatButton textViewDate04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate04 == null) {
        break missingId;
      }

      id = R.id.text_view_date_05;
      AppCompatButton textViewDate05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate05 == null) {
        break missingId;
      }

      id = R.id.text_view_height_01;
      AppCompatButton textViewHeight01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight01 == null) {
        break missingId;
      }

      id = R.id.text_view_height_02;
      AppCompatButton textViewHeight02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight02 == null) {
        break missingId;
      }

      id = R.id.text_view_height_03;
      AppCompatButton textViewHeight03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight03 == null) {
        break missingId;
      }

      id = R.id.text_view_height_04;
      AppCompatButton textViewHeight04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight04 == null) {
        break missingId;
      }

      id = R.id.text_view_height_05;
      AppCompatButton textViewHeight05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight05 == null) {
        break missingId;
      }

      id = R.id.text_view_hl_01;
      AppCompatButton textViewHl01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHl01 == null) {
        break missingId;
      }

      id = R.id.text_view_hl_02;
      AppCompatButton textViewHl02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHl02 == null) {
        break missingId;
      }

      id = R.id.text_view_hl_03;
      AppCompatButton textViewHl03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHl03 == null) {
        break missingId;
      }

      id = R.id.text_view_hl_04;
      AppCompatButton textViewHl04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHl04 == null) {
        break missingId;
      }

      id = R.id.text_view_hl_05;
      AppCompatButton textViewHl05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHl05 == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The _01 and _02 lookups in each pair expect different classes, TextView and then
      // AppCompatButton, so each step's variable type must match the layout's declaration for that
      // id.
      id = R.id.text_view_next_high_01;
      TextView textViewNextHigh01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextHigh01 == null) {
        break missingId;
      }

      id = R.id.text_view_next_high_02;
      AppCompatButton textViewNextHigh02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextHigh02 == null) {
        break missingId;
      }

      id = R.id.text_view_next_low_01;
      TextView textViewNextLow01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextLow01 == null) {
        break missingId;
      }

      id = R.id.text_view_next_low_02;
      AppCompatButton textViewNextLow02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextLow02 == null) {
        break missingId;
      }

      id = R.id.text_view_next_moon_date;
      AppCompatButton textViewNextMoonDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextMoonDate == null) {
        break missingId;
      }

      id = R.id.text_view_next_moon_event;
      TextView textViewNextMoonEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewNextMoonEvent == null) {
        break missingId;
      }

      id = R.id.text_view_previous_high_01;
      TextView textViewPreviousHigh01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousHigh01 == null) {
        break missingId;
      }

      id = R.id.text_view_previous_high_02;
      AppCompatButton textViewPreviousHigh02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousHigh02 == null) {
        break missingId;
      }

      id = R.id.text_view_previous_low_01;
      TextView textViewPreviousLow01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousLow01 == null) {
        break missingId;
      }

      id = R.id.text_view_previous_low_02;
      AppCompatButton textViewPreviousLow02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousLow02 == null) {
        break missingId;
      }

      id = R.id.text_view_previous_moon_date;
      AppCompatButton textViewPreviousMoonDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousMoonDate == null) {
        break missingId;
      }

      id = R.id.text_view_previous_moon_event;
      TextView textViewPreviousMoonEvent = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousMoonEvent == null) {
        break missingId;
      }

      id = R.id.text_view_rise_date_01;
      AppCompatButton textViewRiseDate01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseDate01 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_date_02;
      AppCompatButton textViewRiseDate02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseDate02 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_date_03;
      AppCompatButton textViewRiseDate03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseDate03 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_date_04;
      AppCompatButton textViewRiseDate04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseDate04 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_date_05;
      AppCompatButton textViewRiseDate05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseDate05 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_set_description_01;
      TextView textViewRiseSetDescription01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseSetDescription01 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_set_description_02;
      TextView textViewRiseSetDescription02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseSetDescription02 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_set_description_03;
      TextView textViewRiseSetDescription03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseSetDescription03 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_set_description_04;
      TextView textViewRiseSetDescription04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseSetDescription04 == null) {
        break missingId;
      }

      id = R.id.text_view_rise_set_description_05;
      TextView textViewRiseSetDescription05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewRiseSetDescription05 == null) {
        break missingId;
      }

      id = R.id.text_view_set_date_01;
      AppCompatButton textViewSetDate01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetDate01 == null) {
        break missingId;
      }

      id = R.id.text_view_set_date_02;
      AppCompatButton textViewSetDate02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetDate02 == null) {
        break missingId;
      }

      id = R.id.text_view_set_date_03;
      AppCompatButton textViewSetDate03 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetDate03 == null) {
        break missingId;
      }

      id = R.id.text_view_set_date_04;
      AppCompatButton textViewSetDate04 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetDate04 == null) {
        break missingId;
      }

      id = R.id.text_view_set_date_05;
      AppCompatButton textViewSetDate05 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSetDate05 == null) {
        break missingId;
      }

      id = R.id.text_view_warning;
      TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last required lookup. Past this check every local view variable is non-null,
      // so the constructor call below never receives a null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast root fills rootView, and layout holds the same object, so getRoot() and the
      // layout field return one instance. Argument order must mirror the constructor's parameter
      // list exactly.
      return new ScratchBinding((MotionLayout) rootView, bannerAdHolder1, bannerAdHolder2, cursor,
          dateButton, dateLayout, dateText, divider, divider11, divider12, divider13, divider13X,
          divider21, divider22, divider23, divider23X, divider31, divider32, divider33, divider33X,
          divider41, divider42, divider43, divider43X, divider51, divider52, dividerMoon, handle,
          imageViewNextMoon, imageViewPreviousMoon, layout, linearLayout, nativeAdHolder1M,
          nativeAdHolder1S, nativeAdHolder2, nativeAdTemplate1M, nativeAdTemplate1S,
          nativeAdTemplate2, nowButton, recyclerView, scrollChildIap, scrollChildLocation,
          scrollViewIap, scrollViewLocation, statisticsButton, tableMessage, tableMoonTimes,
          tablePreviousAndNext, tableRiseSet, tableRowMoonTimes, tableRowRiseSet01,
          tableRowRiseSet02, tableRowRiseSet03, tableRowRiseSet04, tableRowRiseSet05,
          tableRowRiseSet06, tableRowRiseSet07, tableRowRiseSet08, tableRowRiseSet09,
          tableRowTideTimes01, tableRowTideTimes02, tableRowTideTimes03, tableRowTideTimes04,
          tableRowTideTimes05, tableRowTideTimes06, tableRowTideTimes07, tableRowTideTimes08,
          tableRowTideTimes09, tableTideTimes, tableWarning, textViewDate01, textViewDate02,
          textViewDate03, textViewDate04, textViewDate05, textViewHeight01, textViewHeight02,
          textViewHeight03, textViewHeight04, textViewHeight05, textViewHl01, textViewHl02,
          textViewHl03, textViewHl04, textViewHl05, textViewMessage, textViewNextHigh01,
          textViewNextHigh02, textViewNextLow01, textViewNextLow02, textViewNextMoonDate,
          textViewNextMoonEvent, textViewPreviousHigh01, textViewPreviousHigh02,
          textViewPreviousLow01, textViewPreviousLow02, textViewPreviousMoonDate,
          textViewPreviousMoonEvent, textViewRiseDate01, textViewRiseDate02, textViewRiseDate03,
          textViewRiseDate04, textViewRiseDate05, textViewRiseSetDescription01,
          textViewRiseSetDescription02, textViewRiseSetDescription03, textViewRiseSetDescription04,
          textViewRiseSetDescription05, textViewSetDate01, textViewSetDate02, textViewSetDate03,
          textViewSetDate04, textViewSetDate05, textViewWarning, toolbar, view);
    }
    // Reached only through a break, and id still holds the failed lookup's id. getResourceName
    // returns the full name in package:type/entry form, so a missing R.id.toolbar is reported with
    // a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, not the numeric id, so the missing view can be
    // matched directly to its declaration in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
