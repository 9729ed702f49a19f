/*
 * Holds typed references to the views of the R.layout.fragment_statistics layout, so callers reach
 * them as fields instead of searching by id. Both inflate overloads inflate that layout and hand
 * its root to bind, and bind can also be called on its own with a view inflated elsewhere. bind
 * looks up each required child by id in a fixed order, and calls the private constructor, which
 * only stores them, once every lookup has succeeded. The root must itself be a ConstraintLayout.
 * The first id that is not found aborts binding with a NullPointerException naming that id, and
 * the fields never change once the object is built.
 */
package au.com.soltedex.tidetimesau.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.soltedex.tidetimesau.R;

public final class FragmentStatisticsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout. It is returned by getRoot and is the same
     * object as the public field layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is bind's first lookup, under R.id.copy_lat_lon_button. If it is absent, the error
     * names this id even when other views are missing too, and the cast of the root is never
     * attempted.
     */
    @NonNull
    public final AppCompatButton copyLatLonButton;

    /**
     * Not searched for by id: bind fills this field by casting the root view itself, so it is
     * identical to rootView and to what getRoot returns. Any layout change that stops the root
     * from being a ConstraintLayout breaks this cast.
     */
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Found under R.id.linear_layout as the second lookup. The assignment only checks for
     * LinearLayout, so any subclass at that id also binds.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Found under R.id.scroll_view_location. If a view of another type sits at this id, the
     * assignment in bind fails with ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final ScrollView scrollViewLocation;

    /**
     * Found under R.id.table_lat_lon, fourth in bind's order after the copy button, the linear
     * layout and the scroll view, and before any of the per-year tables.
     */
    @NonNull
    public final TableLayout tableLatLon;

    /**
     * First of four tables per year, looked up in the order Hl, Neap, Spring, Year. The same four
     * are then looked up for years 2 and 3, and all twelve tables must exist before bind searches
     * for any of the text views.
     */
    @NonNull
    public final TableLayout tableYear1Hl;

    @NonNull
    public final TableLayout tableYear1Neap;

    @NonNull
    public final TableLayout tableYear1Spring;

    @NonNull
    public final TableLayout tableYear1Year;

    /**
     * Year 2's four tables repeat year 1's set, and only the year number in the ids differs.
     * Adding a table means a new field, a constructor parameter, a lookup and an argument in the
     * constructor call, each kept in matching position.
     */
    @NonNull
    public final TableLayout tableYear2Hl;

    @NonNull
    public final TableLayout tableYear2Neap;

    @NonNull
    public final TableLayout tableYear2Spring;

    @NonNull
    public final TableLayout tableYear2Year;

    /**
     * Year 3's tables are the last table lookups. R.id.table_year3_year is searched just before
     * the text-view lookups begin with R.id.text_view_lat.
     */
    @NonNull
    public final TableLayout tableYear3Hl;

    @NonNull
    public final TableLayout tableYear3Neap;

    @NonNull
    public final TableLayout tableYear3Spring;

    @NonNull
    public final TableLayout tableYear3Year;

    /**
     * Declared AppCompatButton even though its id says text_view, so the view at
     * R.id.text_view_lat must be an AppCompatButton or a subclass of it. The generic result of
     * findChildViewById is unchecked, so the type check happens at the assignment in bind, which
     * throws ClassCastException for any other type.
     */
    @NonNull
    public final AppCompatButton textViewLat;

    /**
     * Typed as a button like textViewLat, under R.id.text_view_lon. bind searches for lat before
     * lon, so if both are missing only text_view_lat is reported.
     */
    @NonNull
    public final AppCompatButton textViewLon;

    /**
     * A plain TextView, unlike this year's H, L, From and To views, which are all AppCompatButton.
     * In bind's order, each year's group of views starts with this one.
     */
    @NonNull
    public final TextView textViewYear1;

    /**
     * An AppCompatButton under R.id.text_view_year1_h. H and L are found after the year text view
     * and before the Neap views.
     */
    @NonNull
    public final AppCompatButton textViewYear1H;

    @NonNull
    public final AppCompatButton textViewYear1L;

    /**
     * The Delta views are TextView while their From and To siblings are AppCompatButton. Within
     * each Neap or Spring trio, bind searches Delta first, then From, then To.
     */
    @NonNull
    public final TextView textViewYear1NeapDelta;

    @NonNull
    public final AppCompatButton textViewYear1NeapFrom;

    @NonNull
    public final AppCompatButton textViewYear1NeapTo;

    /**
     * The Spring trio follows the Neap trio. R.id.text_view_year1_spring_to is the last year-1
     * lookup before year 2's group begins.
     */
    @NonNull
    public final TextView textViewYear1SpringDelta;

    @NonNull
    public final AppCompatButton textViewYear1SpringFrom;

    @NonNull
    public final AppCompatButton textViewYear1SpringTo;

    /**
     * Year 2's nine views repeat year 1's types and order exactly: a TextView year, buttons H and
     * L, then a TextView Delta with buttons From and To, first for Neap and then for Spring.
     */
    @NonNull
    public final TextView textViewYear2;

    @NonNull
    public final AppCompatButton textViewYear2H;

    @NonNull
    public final AppCompatButton textViewYear2L;

    @NonNull
    public final TextView textViewYear2NeapDelta;

    @NonNull
    public final AppCompatButton textViewYear2NeapFrom;

    @NonNull
    public final AppCompatButton textViewYear2NeapTo;

    @NonNull
    public final TextView textViewYear2SpringDelta;

    @NonNull
    public final AppCompatButton textViewYear2SpringFrom;

    @NonNull
    public final AppCompatButton textViewYear2SpringTo;

    /**
     * Year 3's group ends bind's per-year lookups. After text_view_year3_spring_to, only the
     * toolbar remains to be found.
     */
    @NonNull
    public final TextView textViewYear3;

    @NonNull
    public final AppCompatButton textViewYear3H;

    @NonNull
    public final AppCompatButton textViewYear3L;

    @NonNull
    public final TextView textViewYear3NeapDelta;

    @NonNull
    public final AppCompatButton textViewYear3NeapFrom;

    @NonNull
    public final AppCompatButton textViewYear3NeapTo;

    @NonNull
    public final TextView textViewYear3SpringDelta;

    @NonNull
    public final AppCompatButton textViewYear3SpringFrom;

    @NonNull
    public final AppCompatButton textViewYear3SpringTo;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view at
     * R.id.toolbar must be the appcompat class. Because it is the last lookup, it is reported
     * missing only when every other view was found.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way to build an instance, and the arguments are stored without
     * checks. They are positional and many share a type, so swapping two TableLayout or
     * AppCompatButton arguments in bind's call still compiles but binds fields to the wrong views.
     * The parameter order must match that call.
     */
    private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton copyLatLonButton, @NonNull ConstraintLayout layout,
            @NonNull LinearLayout linearLayout, @NonNull ScrollView scrollViewLocation,
            @NonNull TableLayout tableLatLon, @NonNull TableLayout tableYear1Hl,
            @NonNull TableLayout tableYear1Neap, @NonNull TableLayout tableYear1Spring,
            @NonNull TableLayout tableYear1Year, @NonNull TableLayout tableYear2Hl,
            @NonNull TableLayout tableYear2Neap, @NonNull TableLayout tableYear2Spring,
            @NonNull TableLayout tableYear2Year, @NonNull TableLayout tableYear3Hl,
            @NonNull TableLayout tableYear3Neap, @NonNull TableLayout tableYear3Spring,
            @NonNull TableLayout tableYear3Year, @NonNull AppCompatButton textViewLat,
            @NonNull AppCompatButton textViewLon, @NonNull TextView textViewYear1,
            @NonNull AppCompatButton textViewYear1H, @NonNull AppCompatButton textViewYear1L,
            @NonNull TextView textViewYear1NeapDelta, @NonNull AppCompatButton textViewYear1NeapFrom,
            @NonNull AppCompatButton textViewYear1NeapTo,
            @NonNull TextView textViewYear1SpringDelta, @NonNull AppCompatButton textViewYear1SpringFrom,
            @NonNull AppCompatButton textViewYear1SpringTo, @NonNull TextView textViewYear2,
            @NonNull AppCompatButton textViewYear2H, @NonNull AppCompatButton textViewYear2L,
            @NonNull TextView textViewYear2NeapDelta, @NonNull AppCompatButton textViewYear2NeapFrom,
            @NonNull AppCompatButton textViewYear2NeapTo,
            @NonNull TextView textViewYear2SpringDelta, @NonNull AppCompatButton textViewYear2SpringFrom,
            @NonNull AppCompatButton textViewYear2SpringTo, @NonNull TextView textViewYear3,
            @NonNull AppCompatButton textViewYear3H, @NonNull AppCompatButton textViewYear3L,
            @NonNull TextView textViewYear3NeapDelta, @NonNull AppCompatButton textViewYear3NeapFrom,
            @NonNull AppCompatButton textViewYear3NeapTo,
            @NonNull TextView textViewYear3SpringDelta, @NonNull AppCompatButton textViewYear3SpringFrom,
            @NonNull AppCompatButton textViewYear3SpringTo, @NonNull Toolbar toolbar) {
        // Plain field stores. The rootView and layout arguments are the same object, which bind
        // passes twice.
        this.rootView = rootView;
        this.copyLatLonButton = copyLatLonButton;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.scrollViewLocation = scrollViewLocation;
        this.tableLatLon = tableLatLon;
        this.tableYear1Hl = tableYear1Hl;
        this.tableYear1Neap = tableYear1Neap;
        this.tableYear1Spring = tableYear1Spring;
        this.tableYear1Year = tableYear1Year;
        this.tableYear2Hl = tableYear2Hl;
        this.tableYear2Neap = tableYear2Neap;
        this.tableYear2Spring = tableYear2Spring;
        this.tableYear2Year = tableYear2Year;
        this.tableYear3Hl = tableYear3Hl;
        this.tableYear3Neap = tableYear3Neap;
        this.tableYear3Spring = tableYear3Spring;
        this.tableYear3Year = tableYear3Year;
        this.textViewLat = textViewLat;
        this.textViewLon = textViewLon;
        this.textViewYear1 = textViewYear1;
        this.textViewYear1H = textViewYear1H;
        this.textViewYear1L = textViewYear1L;
        this.textViewYear1NeapDelta = textViewYear1NeapDelta;
        this.textViewYear1NeapFrom = textViewYear1NeapFrom;
        this.textViewYear1NeapTo = textViewYear1NeapTo;
        this.textViewYear1SpringDelta = textViewYear1SpringDelta;
        this.textViewYear1SpringFrom = textViewYear1SpringFrom;
        this.textViewYear1SpringTo = textViewYear1SpringTo;
        this.textViewYear2 = textViewYear2;
        this.textViewYear2H = textViewYear2H;
        this.textViewYear2L = textViewYear2L;
        this.textViewYear2NeapDelta = textViewYear2NeapDelta;
        this.textViewYear2NeapFrom = textViewYear2NeapFrom;
        this.textViewYear2NeapTo = textViewYear2NeapTo;
        this.textViewYear2SpringDelta = textViewYear2SpringDelta;
        this.textViewYear2SpringFrom = textViewYear2SpringFrom;
        this.textViewYear2SpringTo = textViewYear2SpringTo;
        this.textViewYear3 = textViewYear3;
        this.textViewYear3H = textViewYear3H;
        this.textViewYear3L = textViewYear3L;
        this.textViewYear3NeapDelta = textViewYear3NeapDelta;
        this.textViewYear3NeapFrom = textViewYear3NeapFrom;
        this.textViewYear3NeapTo = textViewYear3NeapTo;
        this.textViewYear3SpringDelta = textViewYear3SpringDelta;
        this.textViewYear3SpringFrom = textViewYear3SpringFrom;
        this.textViewYear3SpringTo = textViewYear3SpringTo;
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's layout
     * type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object that was passed to bind, so after inflate(inflater, parent,
        // true) it is already a child of parent.
        return rootView;
    }

    /**
     * No parent is given, so the root is not attached anywhere and gets no layout parameters
     * generated from a parent during inflation. The caller must add it to a view hierarchy.
     */
    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets it build layout params for the root from parent, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
        // attachToParent true needs a non-null parent; with null, parent.addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown after root
        // has already been added to parent, and root stays attached.
        return bind(root);
    }

    /**
     * The argument must itself be a ConstraintLayout and must contain every id looked up below.
     * findChildViewById searches the root's children and their descendants, not the root itself,
     * which is why the root is cast rather than looked up.
     */
    @NonNull
    public static FragmentStatisticsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search, so whichever way
        // control leaves the block below, it holds the first missing view's id for the error
        // message.
        int id;
        // Labelled block: when every view is found, bind returns from inside it. Any failed check
        // falls out of it instead, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.copy_lat_lon_button;
            AppCompatButton copyLatLonButton = ViewBindings.findChildViewById(rootView, id);
            // The root cast sits inside this first check. If copy_lat_lon_button is missing, the
            // NullPointerException comes first; if the button is found but the root is not a
            // ConstraintLayout, the cast throws ClassCastException.
            if (copyLatLonButton != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                id = R.id.linear_layout;
                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.scroll_view_location;
                    ScrollView scrollViewLocation = ViewBindings.findChildViewById(rootView, id);
                    if (scrollViewLocation != null) {
                        id = R.id.table_lat_lon;
                        TableLayout tableLatLon = ViewBindings.findChildViewById(rootView, id);
                        if (tableLatLon != null) {
                            // The twelve per-year tables start here, nested one level per lookup.
                            // Each one is checked before the next id is even assigned, so lookups
                            // after a failure never run.
                            id = R.id.table_year1_hl;
                            TableLayout tableYear1Hl = ViewBindings.findChildViewById(rootView, id);
                            if (tableYear1Hl != null) {
                                id = R.id.table_year1_neap;
                                TableLayout tableYear1Neap = ViewBindings.findChildViewById(rootView, id);
                                if (tableYear1Neap != null) {
                                    id = R.id.table_year1_spring;
                                    TableLayout tableYear1Spring = ViewBindings.findChildViewById(rootView, id);
                                    if (tableYear1Spring != null) {
                                        id = R.id.table_year1_year;
                                        TableLayout tableYear1Year = ViewBindings.findChildViewById(rootView, id);
                                        if (tableYear1Year != null) {
                                            id = R.id.table_year2_hl;
                                            TableLayout tableYear2Hl = ViewBindings.findChildViewById(rootView, id);
                                            if (tableYear2Hl != null) {
                                                id = R.id.table_year2_neap;
                                                TableLayout tableYear2Neap = ViewBindings.findChildViewById(rootView, id);
                                                if (tableYear2Neap != null) {
                                                    id = R.id.table_year2_spring;
                                                    TableLayout tableYear2Spring = ViewBindings.findChildViewById(rootView, id);
                                                    if (tableYear2Spring != null) {
                                                        id = R.id.table_year2_year;
                                                        TableLayout tableYear2Year = ViewBindings.findChildViewById(rootView, id);
                                                        if (tableYear2Year != null) {
                                                            id = R.id.table_year3_hl;
                                                            TableLayout tableYear3Hl = ViewBindings.findChildViewById(rootView, id);
                                                            if (tableYear3Hl != null) {
                                                                id = R.id.table_year3_neap;
                                                                TableLayout tableYear3Neap = ViewBindings.findChildViewById(rootView, id);
                                                                if (tableYear3Neap != null) {
                                                                    id = R.id.table_year3_spring;
                                                                    TableLayout tableYear3Spring = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tableYear3Spring != null) {
                                                                        id = R.id.table_year3_year;
                                                                        TableLayout tableYear3Year = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tableYear3Year != null) {
                                                                            // With all tables found, lookups move on to the two
                                                                            // lat/lon buttons. Their variables are
                                                                            // AppCompatButton, so a plain TextView at these ids
                                                                            // fails at this assignment rather than in the null
                                                                            // check.
                                                                            id = R.id.text_view_lat;
                                                                            AppCompatButton textViewLat = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textViewLat != null) {
                                                                                id = R.id.text_view_lon;
                                                                                AppCompatButton textViewLon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textViewLon != null) {
                                                                                    // Year 1's group starts here, and its lookups follow
                                                                                    // the order of the fields: year, H, L, then the Neap
                                                                                    // trio and the Spring trio.
                                                                                    id = R.id.text_view_year1;
                                                                                    TextView textViewYear1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textViewYear1 != null) {
                                                                                        id = R.id.text_view_year1_h;
                                                                                        AppCompatButton textViewYear1H = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textViewYear1H != null) {
                                                                                            id = R.id.text_view_year1_l;
                                                                                            AppCompatButton textViewYear1L = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textViewYear1L != null) {
                                                                                                id = R.id.text_view_year1_neap_delta;
                                                                                                TextView textViewYear1NeapDelta = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textViewYear1NeapDelta != null) {
                                                                                                    id = R.id.text_view_year1_neap_from;
                                                                                                    AppCompatButton textViewYear1NeapFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textViewYear1NeapFrom != null) {
                                                                                                        id = R.id.text_view_year1_neap_to;
                                                                                                        AppCompatButton textViewYear1NeapTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (textViewYear1NeapTo != null) {
                                                                                                            id = R.id.text_view_year1_spring_delta;
                                                                                                            TextView textViewYear1SpringDelta = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (textViewYear1SpringDelta != null) {
                                                                                                                id = R.id.text_view_year1_spring_from;
                                                                                                                AppCompatButton textViewYear1SpringFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textViewYear1SpringFrom != null) {
                                                                                                                    id = R.id.text_view_year1_spring_to;
                                                                                                                    AppCompatButton textViewYear1SpringTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textViewYear1SpringTo != null) {
                                                                                                                        // Year 2's group starts here, with the same order
                                                                                                                        // and types as year 1, only the ids change.
                                                                                                                        id = R.id.text_view_year2;
                                                                                                                        TextView textViewYear2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textViewYear2 != null) {
                                                                                                                            id = R.id.text_view_year2_h;
                                                                                                                            AppCompatButton textViewYear2H = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textViewYear2H != null) {
                                                                                                                                id = R.id.text_view_year2_l;
                                                                                                                                AppCompatButton textViewYear2L = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textViewYear2L != null) {
                                                                                                                                    id = R.id.text_view_year2_neap_delta;
                                                                                                                                    TextView textViewYear2NeapDelta = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textViewYear2NeapDelta != null) {
                                                                                                                                        id = R.id.text_view_year2_neap_from;
                                                                                                                                        AppCompatButton textViewYear2NeapFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textViewYear2NeapFrom != null) {
                                                                                                                                            id = R.id.text_view_year2_neap_to;
                                                                                                                                            AppCompatButton textViewYear2NeapTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textViewYear2NeapTo != null) {
                                                                                                                                                id = R.id.text_view_year2_spring_delta;
                                                                                                                                                TextView textViewYear2SpringDelta = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textViewYear2SpringDelta != null) {
                                                                                                                                                    id = R.id.text_view_year2_spring_from;
                                                                                                                                                    AppCompatButton textViewYear2SpringFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textViewYear2SpringFrom != null) {
                                                                                                                                                        id = R.id.text_view_year2_spring_to;
                                                                                                                                                        AppCompatButton textViewYear2SpringTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textViewYear2SpringTo != null) {
                                                                                                                                                            // Year 3's group starts here. Its nine lookups are
                                                                                                                                                            // the deepest nesting before the toolbar.
                                                                                                                                                            id = R.id.text_view_year3;
                                                                                                                                                            TextView textViewYear3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textViewYear3 != null) {
                                                                                                                                                                id = R.id.text_view_year3_h;
                                                                                                                                                                AppCompatButton textViewYear3H = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (textViewYear3H != null) {
                                                                                                                                                                    id = R.id.text_view_year3_l;
                                                                                                                                                                    AppCompatButton textViewYear3L = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (textViewYear3L != null) {
                                                                                                                                                                        id = R.id.text_view_year3_neap_delta;
                                                                                                                                                                        TextView textViewYear3NeapDelta = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (textViewYear3NeapDelta != null) {
                                                                                                                                                                            id = R.id.text_view_year3_neap_from;
                                                                                                                                                                            AppCompatButton textViewYear3NeapFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (textViewYear3NeapFrom != null) {
                                                                                                                                                                                id = R.id.text_view_year3_neap_to;
                                                                                                                                                                                AppCompatButton textViewYear3NeapTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (textViewYear3NeapTo != null) {
                                                                                                                                                                                    id = R.id.text_view_year3_spring_delta;
                                                                                                                                                                                    TextView textViewYear3SpringDelta = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (textViewYear3SpringDelta != null) {
                                                                                                                                                                                        id = R.id.text_view_year3_spring_from;
                                                                                                                                                                                        AppCompatButton textViewYear3SpringFrom = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (textViewYear3SpringFrom != null) {
                                                                                                                                                                                            id = R.id.text_view_year3_spring_to;
                                                                                                                                                                                            AppCompatButton textViewYear3SpringTo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (textViewYear3SpringTo != null) {
                                                                                                                                                                                                // The final lookup. Only here does bind have every
                                                                                                                                                                                                // view, so only this branch can build the binding.
                                                                                                                                                                                                id = R.id.toolbar;
                                                                                                                                                                                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                                                    // The root is cast to ConstraintLayout again for the
                                                                                                                                                                                                    // first argument, although layout already holds that
                                                                                                                                                                                                    // cast. The arguments must line up one-to-one with
                                                                                                                                                                                                    // the constructor's parameters.
                                                                                                                                                                                                    return new FragmentStatisticsBinding((ConstraintLayout) rootView, copyLatLonButton, layout, linearLayout, scrollViewLocation, tableLatLon, tableYear1Hl, tableYear1Neap, tableYear1Spring, tableYear1Year, tableYear2Hl, tableYear2Neap, tableYear2Spring, tableYear2Year, tableYear3Hl, tableYear3Neap, tableYear3Spring, tableYear3Year, textViewLat, textViewLon, textViewYear1, textViewYear1H, textViewYear1L, textViewYear1NeapDelta, textViewYear1NeapFrom, textViewYear1NeapTo, textViewYear1SpringDelta, textViewYear1SpringFrom, textViewYear1SpringTo, textViewYear2, textViewYear2H, textViewYear2L, textViewYear2NeapDelta, textViewYear2NeapFrom, textViewYear2NeapTo, textViewYear2SpringDelta, textViewYear2SpringFrom, textViewYear2SpringTo, textViewYear3, textViewYear3H, textViewYear3L, textViewYear3NeapDelta, textViewYear3NeapFrom, textViewYear3NeapTo, textViewYear3SpringDelta, textViewYear3SpringFrom, textViewYear3SpringTo, toolbar);
                                                                                                                                                                                                }
                                                                                                                                                                                                // Reached only when the toolbar lookup failed.
                                                                                                                                                                                                // Breaking here and falling off the end of the
                                                                                                                                                                                                // enclosing ifs after an earlier failure both leave
                                                                                                                                                                                                // the block with id set to the failing lookup.
                                                                                                                                                                                                break missingId;
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if text_view_year2_h is missing, every earlier check passed and id was last
        // set to R.id.text_view_year2_h. The if for that lookup fails, control falls out of all
        // enclosing blocks, and getResourceName returns a name of the form
        // package:id/text_view_year2_h.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with a message, so callers see the same exception type
        // as a null dereference. Only the first missing id is reported, even if several views are
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
