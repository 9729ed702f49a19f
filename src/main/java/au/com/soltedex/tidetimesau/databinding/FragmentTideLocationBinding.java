/*
 * Binds the layout R.layout.fragment_tide_location, whose root is a MotionLayout, to typed
 * references for its identified child views. Callers then reach its tables, rows, buttons, text
 * views, ad templates and scroll views without looking each one up. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also be called on its own with a
 * root inflated elsewhere. bind looks up each required id in a fixed order, and the first id it
 * cannot find stops the whole binding with a NullPointerException that names that id. Only when
 * every lookup succeeds does the private constructor store the references in public final fields,
 * which stay fixed for the life of the binding.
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
 * Implements ViewBinding, whose only requirement here is getRoot. Because the class is final and
 * its constructor is private, bind is the single way an instance comes into being, so a binding
 * either exists fully populated or not at all.
 */
public final class FragmentTideLocationBinding implements ViewBinding {

    /**
     * Holds the same object as the public layout field, because bind passes its cast root for both
     * constructor arguments. It stays private and is exposed only through getRoot.
     */
    private final MotionLayout rootView;

    /**
     * This and every later public field is final and assigned once in the constructor, so a
     * binding cannot be pointed at a different view. Each field's declared type must match the
     * class of the view carrying that id in the layout, or a subclass of it, or the implicit cast
     * in bind throws. Nothing in this class puts content into the ad holder containers; they are
     * only located and stored.
     */
    public final ConstraintLayout bannerAdHolder1;
    public final ConstraintLayout bannerAdHolder2;
    /**
     * ChartCursorView is an app class imported from the ui package, so the layout must use that
     * exact class or a subclass at R.id.cursor for the binding to succeed.
     */
    public final ChartCursorView cursor;
    /**
     * Typed as an image button, unlike the many AppCompatButton fields below, so it carries a
     * drawable rather than text; the same holds for nowButton.
     */
    public final AppCompatImageButton dateButton;
    /**
     * dateLayout and dateText are separate required ids; nothing here checks that the text view
     * sits inside the layout container.
     */
    public final ConstraintLayout dateLayout;
    public final TextView dateText;
    /**
     * The divider fields are typed as plain View, so any view class at these ids satisfies the
     * type check and the only way their lookups fail is absence. Each numbered and X-suffixed name
     * is a distinct required id; removing any one of them from the layout makes bind throw.
     */
    public final View divider;
    public final View divider11;
    public final View divider12;
    public final View divider13;
    public final View divider13X;
    public final View divider21;
    public final View divider22;
    public final View divider23;
    public final View divider23X;
    public final View divider31;
    public final View divider32;
    public final View divider33;
    public final View divider33X;
    public final View divider41;
    public final View divider42;
    public final View divider43;
    public final View divider43X;
    public final View divider51;
    public final View divider52;
    /**
     * Required like the other dividers, even though it sits outside their numbered pattern.
     */
    public final View dividerMoon;
    /**
     * DrawerView is an app class from the ui package; the view at R.id.handle must be that class
     * or a subclass of it.
     */
    public final DrawerView handle;
    /**
     * Both moon images are plain ImageView, so any ImageView subclass in the layout at these ids
     * satisfies the type.
     */
    public final ImageView imageViewNextMoon;
    public final ImageView imageViewPreviousMoon;
    /**
     * Not found by id: bind fills it by casting the root itself, so layout and getRoot() always
     * refer to the same MotionLayout instance.
     */
    public final MotionLayout layout;
    /**
     * The only field whose id is written in camelCase (R.id.linearLayout) rather than snake_case;
     * the field name simply mirrors the id as written.
     */
    public final LinearLayout linearLayout;
    /**
     * Three native ad holders and three TemplateView fields share the suffixes 1M, 1S and 2.
     * Because bind searches the whole tree from the root, it does not check that a template
     * actually sits inside the holder with the matching suffix.
     */
    public final ConstraintLayout nativeAdHolder1M;
    public final ConstraintLayout nativeAdHolder1S;
    public final ConstraintLayout nativeAdHolder2;
    /**
     * TemplateView comes from the Google native ad templates library imported at the top; the
     * layout must declare that class at these ids.
     */
    public final TemplateView nativeAdTemplate1M;
    public final TemplateView nativeAdTemplate1S;
    public final TemplateView nativeAdTemplate2;
    /**
     * A second image button, required just like dateButton; it has no text, only an image.
     */
    public final AppCompatImageButton nowButton;
    /**
     * The RecyclerView is only located here. Giving it a layout manager and an adapter, without
     * which the RecyclerView library shows no items, is left to whoever uses the binding.
     */
    public final RecyclerView recyclerView;
    /**
     * The scroll children and scroll views are looked up from the root, not from each other, so
     * these fields do not record which ScrollView contains which child.
     */
    public final ConstraintLayout scrollChildIap;
    public final ConstraintLayout scrollChildLocation;
    public final ScrollView scrollViewIap;
    public final ScrollView scrollViewLocation;
    /**
     * Typed as AppCompatButton, so it accepts click listeners and text through the usual TextView
     * methods.
     */
    public final AppCompatButton statisticsButton;
    /**
     * Four table layouts are declared here and two more below at tableTideTimes and tableWarning;
     * each is an independent required id.
     */
    public final TableLayout tableMessage;
    public final TableLayout tableMoonTimes;
    public final TableLayout tablePreviousAndNext;
    public final TableLayout tableRiseSet;
    /**
     * One moon-times row, then nine rise/set rows (01 to 09) and nine tide-times rows (01 to 09),
     * each a separate required id. Adding a tenth row to the layout creates no field unless a
     * matching field, constructor parameter and lookup are added here.
     */
    public final TableRow tableRowMoonTimes;
    public final TableRow tableRowRiseSet01;
    public final TableRow tableRowRiseSet02;
    public final TableRow tableRowRiseSet03;
    public final TableRow tableRowRiseSet04;
    public final TableRow tableRowRiseSet05;
    public final TableRow tableRowRiseSet06;
    public final TableRow tableRowRiseSet07;
    public final TableRow tableRowRiseSet08;
    public final TableRow tableRowRiseSet09;
    public final TableRow tableRowTideTimes01;
    public final TableRow tableRowTideTimes02;
    public final TableRow tableRowTideTimes03;
    public final TableRow tableRowTideTimes04;
    public final TableRow tableRowTideTimes05;
    public final TableRow tableRowTideTimes06;
    public final TableRow tableRowTideTimes07;
    public final TableRow tableRowTideTimes08;
    public final TableRow tableRowTideTimes09;
    /**
     * Declared after the rows in alphabetical order, not next to the other tables, because fields
     * follow the sorted order of their names.
     */
    public final TableLayout tableTideTimes;
    /**
     * tableWarning together with textViewWarning, and tableMessage together with textViewMessage,
     * are separate required ids; the binding does not tie a text view to its table.
     */
    public final TableLayout tableWarning;
    /**
     * Although these are named textView, they are typed AppCompatButton, which extends TextView,
     * so setText and click listeners both work. The five numbered date, height and Hl fields (01
     * to 05) are each required, and the numbering in the names is all that groups them.
     */
    public final AppCompatButton textViewDate01;
    public final AppCompatButton textViewDate02;
    public final AppCompatButton textViewDate03;
    public final AppCompatButton textViewDate04;
    public final AppCompatButton textViewDate05;
    /**
     * Also AppCompatButton, not TextView; switching one of these to a plain TextView in the layout
     * would make its cast fail in bind.
     */
    public final AppCompatButton textViewHeight01;
    public final AppCompatButton textViewHeight02;
    public final AppCompatButton textViewHeight03;
    public final AppCompatButton textViewHeight04;
    public final AppCompatButton textViewHeight05;
    /**
     * Kept under the names as written; the Hl fields are AppCompatButton like the date and height
     * fields.
     */
    public final AppCompatButton textViewHl01;
    public final AppCompatButton textViewHl02;
    public final AppCompatButton textViewHl03;
    public final AppCompatButton textViewHl04;
    public final AppCompatButton textViewHl05;
    /**
     * A plain TextView, so any TextView subclass at R.id.text_view_message satisfies the type.
     */
    public final TextView textViewMessage;
    /**
     * The previous and next high and low pairs mix types: each 01 field is a TextView and each 02
     * field is an AppCompatButton. A layout change to either member of a pair must be mirrored in
     * its field type here.
     */
    public final TextView textViewNextHigh01;
    public final AppCompatButton textViewNextHigh02;
    public final TextView textViewNextLow01;
    public final AppCompatButton textViewNextLow02;
    /**
     * Typed as a button while its companion event field is a TextView, so only the date member of
     * this pair is declared as a button.
     */
    public final AppCompatButton textViewNextMoonDate;
    public final TextView textViewNextMoonEvent;
    /**
     * Same split as the next-high and next-low pairs: a 01 TextView and a 02 AppCompatButton.
     */
    public final TextView textViewPreviousHigh01;
    public final AppCompatButton textViewPreviousHigh02;
    public final TextView textViewPreviousLow01;
    public final AppCompatButton textViewPreviousLow02;
    /**
     * Mirrors textViewNextMoonDate: an AppCompatButton paired with a TextView event field.
     */
    public final AppCompatButton textViewPreviousMoonDate;
    public final TextView textViewPreviousMoonEvent;
    /**
     * Five rise-date buttons, five set-date buttons below, and five description TextViews between
     * them, all numbered 01 to 05 and each a required id.
     */
    public final AppCompatButton textViewRiseDate01;
    public final AppCompatButton textViewRiseDate02;
    public final AppCompatButton textViewRiseDate03;
    public final AppCompatButton textViewRiseDate04;
    public final AppCompatButton textViewRiseDate05;
    /**
     * The description fields are plain TextView while the rise and set dates are buttons; their
     * types differ even though the numbering matches.
     */
    public final TextView textViewRiseSetDescription01;
    public final TextView textViewRiseSetDescription02;
    public final TextView textViewRiseSetDescription03;
    public final TextView textViewRiseSetDescription04;
    public final TextView textViewRiseSetDescription05;
    public final AppCompatButton textViewSetDate01;
    public final AppCompatButton textViewSetDate02;
    public final AppCompatButton textViewSetDate03;
    public final AppCompatButton textViewSetDate04;
    public final AppCompatButton textViewSetDate05;
    /**
     * A plain TextView found independently of tableWarning.
     */
    public final TextView textViewWarning;
    /**
     * This is the AppCompat Toolbar from androidx, not android.widget.Toolbar, so the layout must
     * declare the androidx class at R.id.toolbar or the cast fails.
     */
    public final Toolbar toolbar;
    /**
     * A plain View with the generic id R.id.view; it is the last field in sorted order and the
     * last id bind checks.
     */
    public final View view;

    /**
     * Private, so only bind constructs a binding, after every lookup has returned a non-null view.
     * Parameters follow the same sorted order as the fields, and many share a type such as View or
     * AppCompatButton. Two swapped arguments of the same type would still compile and would
     * silently point fields at the wrong views, so the call in bind must keep exactly this order.
     */
    private FragmentTideLocationBinding(
            MotionLayout rootView,
            ConstraintLayout bannerAdHolder1,
            ConstraintLayout bannerAdHolder2,
            ChartCursorView cursor,
            AppCompatImageButton dateButton,
            ConstraintLayout dateLayout,
            TextView dateText,
            View divider,
            View divider11,
            View divider12,
            View divider13,
            View divider13X,
            View divider21,
            View divider22,
            View divider23,
            View divider23X,
            View divider31,
            View divider32,
            View divider33,
            View divider33X,
            View divider41,
            View divider42,
            View divider43,
            View divider43X,
            View divider51,
            View divider52,
            View dividerMoon,
            DrawerView handle,
            ImageView imageViewNextMoon,
            ImageView imageViewPreviousMoon,
            MotionLayout layout,
            LinearLayout linearLayout,
            ConstraintLayout nativeAdHolder1M,
            ConstraintLayout nativeAdHolder1S,
            ConstraintLayout nativeAdHolder2,
            TemplateView nativeAdTemplate1M,
            TemplateView nativeAdTemplate1S,
            TemplateView nativeAdTemplate2,
            AppCompatImageButton nowButton,
            RecyclerView recyclerView,
            ConstraintLayout scrollChildIap,
            ConstraintLayout scrollChildLocation,
            ScrollView scrollViewIap,
            ScrollView scrollViewLocation,
            AppCompatButton statisticsButton,
            TableLayout tableMessage,
            TableLayout tableMoonTimes,
            TableLayout tablePreviousAndNext,
            TableLayout tableRiseSet,
            TableRow tableRowMoonTimes,
            TableRow tableRowRiseSet01,
            TableRow tableRowRiseSet02,
            TableRow tableRowRiseSet03,
            TableRow tableRowRiseSet04,
            TableRow tableRowRiseSet05,
            TableRow tableRowRiseSet06,
            TableRow tableRowRiseSet07,
            TableRow tableRowRiseSet08,
            TableRow tableRowRiseSet09,
            TableRow tableRowTideTimes01,
            TableRow tableRowTideTimes02,
            TableRow tableRowTideTimes03,
            TableRow tableRowTideTimes04,
            TableRow tableRowTideTimes05,
            TableRow tableRowTideTimes06,
            TableRow tableRowTideTimes07,
            TableRow tableRowTideTimes08,
            TableRow tableRowTideTimes09,
            TableLayout tableTideTimes,
            TableLayout tableWarning,
            AppCompatButton textViewDate01,
            AppCompatButton textViewDate02,
            AppCompatButton textViewDate03,
            AppCompatButton textViewDate04,
            AppCompatButton textViewDate05,
            AppCompatButton textViewHeight01,
            AppCompatButton textViewHeight02,
            AppCompatButton textViewHeight03,
            AppCompatButton textViewHeight04,
            AppCompatButton textViewHeight05,
            AppCompatButton textViewHl01,
            AppCompatButton textViewHl02,
            AppCompatButton textViewHl03,
            AppCompatButton textViewHl04,
            AppCompatButton textViewHl05,
            TextView textViewMessage,
            TextView textViewNextHigh01,
            AppCompatButton textViewNextHigh02,
            TextView textViewNextLow01,
            AppCompatButton textViewNextLow02,
            AppCompatButton textViewNextMoonDate,
            TextView textViewNextMoonEvent,
            TextView textViewPreviousHigh01,
            AppCompatButton textViewPreviousHigh02,
            TextView textViewPreviousLow01,
            AppCompatButton textViewPreviousLow02,
            AppCompatButton textViewPreviousMoonDate,
            TextView textViewPreviousMoonEvent,
            AppCompatButton textViewRiseDate01,
            AppCompatButton textViewRiseDate02,
            AppCompatButton textViewRiseDate03,
            AppCompatButton textViewRiseDate04,
            AppCompatButton textViewRiseDate05,
            TextView textViewRiseSetDescription01,
            TextView textViewRiseSetDescription02,
            TextView textViewRiseSetDescription03,
            TextView textViewRiseSetDescription04,
            TextView textViewRiseSetDescription05,
            AppCompatButton textViewSetDate01,
            AppCompatButton textViewSetDate02,
            AppCompatButton textViewSetDate03,
            AppCompatButton textViewSetDate04,
            AppCompatButton textViewSetDate05,
            TextView textViewWarning,
            Toolbar toolbar,
            View view) {
        // Stored separately from layout even though bind passes the same object for both, so
        // getRoot and the layout field stay interchangeable.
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
     * Narrows the View return type of ViewBinding.getRoot to MotionLayout, a covariant override,
     * so callers can use MotionLayout methods on the root without casting.
     */
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
     * parent from which to build the root's layout parameters, so the root's layout_ attributes
     * are not turned into LayoutParams; the caller must add getRoot() to a container itself.
     */
    public static FragmentTideLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added to it
     * directly. When attachToParent is false, parent may be null or not; a non-null parent only
     * supplies layout parameters.
     */
    public static FragmentTideLocationBinding inflate(LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachToRoot. With true, LayoutInflater returns the parent
        // rather than the inflated root, and bind would then search and cast the wrong view.
        // Passing the parent still lets the inflater build LayoutParams suited to it.
        View root = inflater.inflate(R.layout.fragment_tide_location, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if a required id is missing the root is
            // already in the parent when bind throws.
            parent.addView(root);
        }
        // Any failure in bind propagates unchanged, so inflate either returns a complete binding
        // or throws; it never returns null.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is this layout, such as one inflated elsewhere, as long as
     * every required id is present with a compatible class. It returns a new binding on each call
     * and never returns null: a missing id throws NullPointerException, and a view of the wrong
     * class throws ClassCastException at the assignment.
     */
    public static FragmentTideLocationBinding bind(View rootView) {
        // Declared outside the labelled block so it is still in scope after a break; at that point
        // it holds the id of the lookup that just failed.
        int id;
        // A labelled block: any break missingId jumps past the block's final return straight to
        // the error path below. The block can only end by that return or by such a break, so the
        // error path is reached only when a view is missing.
        missingId:
        {
            // Lookups run in the sorted order of the field names, so when several ids are missing,
            // the exception reports the first one in that order. For example, if date_text is
            // absent, banner_ad_holder1 through date_layout succeed, id is set to R.id.date_text,
            // the lookup returns null, and the message names date_text.
            id = R.id.banner_ad_holder1;
            // findChildViewById is generic, so its result is cast to the type of the variable it
            // is assigned to. A view of an incompatible class at this id throws ClassCastException
            // here, not the NullPointerException used for a missing id, and bind does not catch
            // it.
            ConstraintLayout bannerAdHolder1 = ViewBindings.findChildViewById(rootView, id);
            // Every lookup repeats this pattern: set id, search, and break on null. Assigning id
            // first is what lets the error path report exactly which view was missing.
            if (bannerAdHolder1 == null) {
                break missingId;
            }

            id = R.id.banner_ad_holder2;
            ConstraintLayout bannerAdHolder2 = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdHolder2 == null) {
                break missingId;
            }

            // A null result here means no ChartCursorView with this id was found in the tree; a
            // view of another class at the id fails the cast instead.
            id = R.id.cursor;
            ChartCursorView cursor = ViewBindings.findChildViewById(rootView, id);
            if (cursor == null) {
                break missingId;
            }

            // dateButton and nowButton are both AppCompatImageButton; a plain ImageButton in the
            // layout would fail this cast, since AppCompatImageButton is the subclass.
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

            // The target type is View, so this and the other divider lookups accept any class and
            // can fail only when the id is absent.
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

            // Requires the custom DrawerView at R.id.handle; a layout that swaps it for another
            // view class makes the cast fail.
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

            // No search and no null check: the root itself is cast to MotionLayout. This happens
            // only after every lookup above has succeeded, so a missing earlier id is reported
            // first. A root that is not a MotionLayout throws ClassCastException here, and the
            // later lookups never run.
            MotionLayout layout = (MotionLayout) rootView;

            // Resolves through R.id.linearLayout exactly as the id is named; renaming the id in
            // the layout means changing both the R reference and the field here.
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

            // TemplateView lookups sit between the holder lookups and now_button only because of
            // alphabetical order; they search the whole root, not their holders.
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

            // After this lookup succeeds, the RecyclerView is stored as found, with no adapter or
            // layout manager set by the binding.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Each scroll child is searched from the root, so nothing checks that it sits inside a
            // particular scroll view.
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

            // Requires an AppCompatButton; a plain Button at this id fails the cast, since
            // AppCompatButton is the subclass.
            id = R.id.statistics_button;
            AppCompatButton statisticsButton = ViewBindings.findChildViewById(rootView, id);
            if (statisticsButton == null) {
                break missingId;
            }

            // The table lookups and the row lookups that follow are independent, so a row is
            // accepted even if it sits outside the table its name suggests.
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

            // The moon-times row comes before the numbered rows because rows are checked in sorted
            // name order.
            id = R.id.table_row_moon_times;
            TableRow tableRowMoonTimes = ViewBindings.findChildViewById(rootView, id);
            if (tableRowMoonTimes == null) {
                break missingId;
            }

            // The rise/set rows 01 to 09 are checked one after another, so a layout missing row 04
            // fails at R.id.table_row_rise_set_04 even if rows 05 to 09 are also absent.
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

            // Tide-times rows follow the same one-by-one pattern for 01 to 09.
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

            // tableTideTimes is checked after all the rows only because of its name's sort
            // position; a missing table is still reported even if all its rows were found.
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

            // These ids named text_view must hold AppCompatButton views; a plain TextView here
            // would pass the null check but throw ClassCastException on assignment.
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

            // The Hl lookups follow the same pattern as the date and height buttons, and each of
            // the five ids is required.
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

            // A TextView target type, so any TextView subclass at this id, including a button,
            // satisfies it.
            id = R.id.text_view_message;
            TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            // The 01 lookup accepts any TextView while the 02 lookup just below requires an
            // AppCompatButton, so the two members of a pair carry different type constraints.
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

            // Requires a button at the moon date id, while the neighbouring event lookup accepts
            // any TextView.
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

            // The rise-date, description and set-date groups are checked group by group in sorted
            // name order, not row by row across the three groups.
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

            // The description lookups use TextView, the loosest text type in this file, so buttons
            // at these ids would also pass.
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

            // Unlike tableWarning, which is a TableLayout, this warning lookup requires a
            // TextView.
            id = R.id.text_view_warning;
            TextView textViewWarning = ViewBindings.findChildViewById(rootView, id);
            if (textViewWarning == null) {
                break missingId;
            }

            // The class checked is androidx.appcompat.widget.Toolbar; a framework
            // android.widget.Toolbar at this id throws ClassCastException on assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The last required lookup: once it passes, every id has been found and the root has
            // already been cast, so construction below cannot fail for a missing view.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // layout is passed twice, first as rootView and then as the layout field, which is why
            // the two always refer to the same MotionLayout. The remaining arguments must stay in
            // the constructor's parameter order.
            return new FragmentTideLocationBinding(layout, bannerAdHolder1, bannerAdHolder2,
                    cursor, dateButton, dateLayout, dateText, divider, divider11, divider12,
                    divider13, divider13X, divider21, divider22, divider23, divider23X, divider31,
                    divider32, divider33, divider33X, divider41, divider42, divider43, divider43X,
                    divider51, divider52, dividerMoon, handle, imageViewNextMoon,
                    imageViewPreviousMoon, layout, linearLayout, nativeAdHolder1M,
                    nativeAdHolder1S, nativeAdHolder2, nativeAdTemplate1M, nativeAdTemplate1S,
                    nativeAdTemplate2, nowButton, recyclerView, scrollChildIap,
                    scrollChildLocation, scrollViewIap, scrollViewLocation, statisticsButton,
                    tableMessage, tableMoonTimes, tablePreviousAndNext, tableRiseSet,
                    tableRowMoonTimes, tableRowRiseSet01, tableRowRiseSet02, tableRowRiseSet03,
                    tableRowRiseSet04, tableRowRiseSet05, tableRowRiseSet06, tableRowRiseSet07,
                    tableRowRiseSet08, tableRowRiseSet09, tableRowTideTimes01,
                    tableRowTideTimes02, tableRowTideTimes03, tableRowTideTimes04,
                    tableRowTideTimes05, tableRowTideTimes06, tableRowTideTimes07,
                    tableRowTideTimes08, tableRowTideTimes09, tableTideTimes, tableWarning,
                    textViewDate01, textViewDate02, textViewDate03, textViewDate04,
                    textViewDate05, textViewHeight01, textViewHeight02, textViewHeight03,
                    textViewHeight04, textViewHeight05, textViewHl01, textViewHl02, textViewHl03,
                    textViewHl04, textViewHl05, textViewMessage, textViewNextHigh01,
                    textViewNextHigh02, textViewNextLow01, textViewNextLow02,
                    textViewNextMoonDate, textViewNextMoonEvent, textViewPreviousHigh01,
                    textViewPreviousHigh02, textViewPreviousLow01, textViewPreviousLow02,
                    textViewPreviousMoonDate, textViewPreviousMoonEvent, textViewRiseDate01,
                    textViewRiseDate02, textViewRiseDate03, textViewRiseDate04,
                    textViewRiseDate05, textViewRiseSetDescription01,
                    textViewRiseSetDescription02, textViewRiseSetDescription03,
                    textViewRiseSetDescription04, textViewRiseSetDescription05,
                    textViewSetDate01, textViewSetDate02, textViewSetDate03, textViewSetDate04,
                    textViewSetDate05, textViewWarning, toolbar, view);
        }
        // Reached only through a break, with id holding the id whose lookup returned null.
        // getResourceName returns the full package:type/entry form, so a missing R.id.cursor is
        // reported as the package name followed by :id/cursor.
        String missingId = rootView.getResources().getResourceName(id);
        // The message combines the fixed prefix with that resource name, for example "Missing
        // required view with ID: " followed by the package name and :id/date_text when date_text
        // is absent. Callers of bind and inflate see this NullPointerException instead of
        // receiving a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
