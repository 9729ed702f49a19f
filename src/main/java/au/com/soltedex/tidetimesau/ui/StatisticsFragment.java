/*
 * Shows statistics for the model's selected location: its latitude and longitude as tappable
 * buttons, a button that copies both to the clipboard, and up to three years of tide records
 * (highest and lowest tide, plus the highest spring and lowest neap pairs with the height change
 * within each). The model is fetched in onCreate and read in onCreateView, which fills every view
 * once; the fragment lifecycle always runs onCreate first. Taps go to the host activity through
 * OnFragmentInteractionListener, which onAttach requires and onDetach clears, so click handlers
 * reach the host only while attached. The back arrow pops the host's fragment back stack.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Event;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.Model;
import au.com.soltedex.tidetimesau.data.Statistic;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class StatisticsFragment extends Fragment {

    // The user interaction listener
    private OnFragmentInteractionListener mListener;

    // UI
    private Toolbar mToolbar;
    private AppCompatButton mCopyLatLonButton;
    /**
     * Starts 999999 ms (about 16.7 minutes) before construction, so the first copy click passes
     * the debounce check unless the interval is longer than that.
     */
    private long mLastClickTime = System.currentTimeMillis() - 999999L;

    // MODEL
    private Model mModel;

    // Colors
    private int miOSHighTideColor;
    private int miOSLowTideColor;
    private int mPrimaryColorDark;
    private int mPrimaryColor;

    // Date/time format
    private final DateTimeFormatter dateTimeFormatter = DateTimeFormatter
            .ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
            .withZone(ZoneId.systemDefault());

    // Factory method
    //
    public static StatisticsFragment newInstance() {

        // Takes no arguments; state comes from Application.getModel() in onCreate and from the
        // host in onAttach.
        return new StatisticsFragment();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mModel must be set here because onCreateView reads it without fetching it again.
        super.onCreate(savedInstanceState);

        // Get the model
        //
        mModel = Application.getModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the view
        //
        final View fragmentView = inflater.inflate(R.layout.fragment_statistics, container, false);

        // Resolved before any setEvent call below, which chooses between the two tide colors.
        miOSHighTideColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSHighTide);
        miOSLowTideColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSLowTide);
        mPrimaryColor = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);
        mPrimaryColorDark = ContextCompat.getColor(Application.getContext(), R.color.colorPrimaryDark);

        // Get toolbar
        //
        mToolbar = fragmentView.findViewById(R.id.toolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Go back
                //
                final MainActivity activity = (MainActivity) getActivity();
                // Assumes the host is MainActivity; the cast above fails for any other host.
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.popBackStack();
            }
        });
        // The title is the location name followed by the word Statistics, so a location named Port
        // gives "Port Statistics".
        mToolbar.setTitle(mModel.mSelectedLocation.name + " Statistics");

        // The location
        //
        final AppCompatButton latitudeTextView = fragmentView.findViewById(R.id.text_view_lat);
        final AppCompatButton longitudeTextView = fragmentView.findViewById(R.id.text_view_lon);

        // Both coordinate buttons show preformatted text and report the same selected location to
        // the listener, so tapping either has the same effect.
        latitudeTextView.setText(mModel.mSelectedLocation.latitudeText);
        latitudeTextView.setTextColor(mPrimaryColorDark);
        latitudeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dereferences mListener, which onDetach sets to null, so this relies on the
                // fragment still being attached.
                mListener.onStatisticLatLonClicked(mModel.mSelectedLocation);
            }
        });

        longitudeTextView.setText(mModel.mSelectedLocation.longitudeText);
        longitudeTextView.setTextColor(mPrimaryColorDark);
        longitudeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onStatisticLatLonClicked(mModel.mSelectedLocation);
            }
        });

        // The copy lat/lon button
        //
        mCopyLatLonButton = fragmentView.findViewById(R.id.copy_lat_lon_button);

        mCopyLatLonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // debounce
                //
                final long now = System.currentTimeMillis();
                // Clicks within the interval of the last accepted click are dropped without
                // updating mLastClickTime, so the window counts from the accepted click; with a
                // 1000 ms interval, clicks at 0, 600 and 1100 ms copy at 0 and 1100.
                if (now - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
                    return;
                }
                mLastClickTime = now;

                onCopyLatLonButtonClick();
            }
        });

        final int primaryColor = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);
        mCopyLatLonButton.setBackground(Drawables.getSelectableDrawableFor(primaryColor, 8.0f));

        // The statistics
        //
        Statistic statistic;
        // Index 0 is read unconditionally, so the statistics list must hold at least one entry;
        // get(0) throws on an empty list.
        statistic = mModel.mSelectedLocationData.statistics.get(0);
        ((TextView) fragmentView.findViewById(R.id.text_view_year1)).setText(String.valueOf(statistic.year));
        setEvent(fragmentView, statistic.highestTide, R.id.text_view_year1_h);
        setEvent(fragmentView, statistic.lowestTide, R.id.text_view_year1_l);
        setEventPair(fragmentView, statistic.highestSpring1, statistic.highestSpring2, R.id.text_view_year1_spring_delta,
                R.id.text_view_year1_spring_from, R.id.text_view_year1_spring_to);
        setEventPair(fragmentView, statistic.lowestNeap1, statistic.lowestNeap2, R.id.text_view_year1_neap_delta,
                R.id.text_view_year1_neap_from, R.id.text_view_year1_neap_to);

        // Years two and three are filled only when the list is long enough; otherwise their four
        // tables are set to GONE so they take no space. Entries past the third are never shown.
        if (mModel.mSelectedLocationData.statistics.size() >= 2) {
            statistic = mModel.mSelectedLocationData.statistics.get(1);
            ((TextView) fragmentView.findViewById(R.id.text_view_year2)).setText(String.valueOf(statistic.year));
            setEvent(fragmentView, statistic.highestTide, R.id.text_view_year2_h);
            setEvent(fragmentView, statistic.lowestTide, R.id.text_view_year2_l);
            setEventPair(fragmentView, statistic.highestSpring1, statistic.highestSpring2, R.id.text_view_year2_spring_delta,
                    R.id.text_view_year2_spring_from, R.id.text_view_year2_spring_to);
            setEventPair(fragmentView, statistic.lowestNeap1, statistic.lowestNeap2, R.id.text_view_year2_neap_delta,
                    R.id.text_view_year2_neap_from, R.id.text_view_year2_neap_to);
        } else {
            ((TableLayout)fragmentView.findViewById(R.id.table_year2_year)).setVisibility(View.GONE);
            ((TableLayout)fragmentView.findViewById(R.id.table_year2_hl)).setVisibility(View.GONE);
            ((TableLayout)fragmentView.findViewById(R.id.table_year2_spring)).setVisibility(View.GONE);
            ((TableLayout)fragmentView.findViewById(R.id.table_year2_neap)).setVisibility(View.GONE);
        }

        if (mModel.mSelectedLocationData.statistics.size() >= 3) {
            statistic = mModel.mSelectedLocationData.statistics.get(2);
            ((TextView) fragmentView.findViewById(R.id.text_view_year3)).setText(String.valueOf(statistic.year));
            setEvent(fragmentView, statistic.highestTide, R.id.text_view_year3_h);
            setEvent(fragmentView, statistic.lowestTide, R.id.text_view_year3_l);
            setEventPair(fragmentView, statistic.highestSpring1, statistic.highestSpring2, R.id.text_view_year3_spring_delta,
                    R.id.text_view_year3_spring_from, R.id.text_view_year3_spring_to);
            setEventPair(fragmentView, statistic.lowestNeap1, statistic.lowestNeap2, R.id.text_view_year3_neap_delta,
                    R.id.text_view_year3_neap_from, R.id.text_view_year3_neap_to);
        } else {
            ((TableLayout)fragmentView.findViewById(R.id.table_year3_year)).setVisibility(View.GONE);
            ((TableLayout)fragmentView.findViewById(R.id.table_year3_hl)).setVisibility(View.GONE);
            ((TableLayout)fragmentView.findViewById(R.id.table_year3_spring)).setVisibility(View.GONE);
            ((TableLayout)fragmentView.findViewById(R.id.table_year3_neap)).setVisibility(View.GONE);
        }

        // Return the view
        //
        return fragmentView;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Events
    ///////////////////////////////////////////////////////////////////////////

    private void setEvent(View parentView, Event event, int viewId) {

        // The text comes from the event's own formatting with the shared formatter; an event named
        // exactly h gets the high tide color and any other name the low tide color. The event must
        // be non-null, and a null event.date leaves the button with no click listener.
        setTextAndColorAndListener((AppCompatButton) parentView.findViewById(viewId),
                event.date, event.getFormattedHeightAndDateTime(dateTimeFormatter),
                event.name.equals("h") ? miOSHighTideColor : miOSLowTideColor);
    }

    private void setEventPair(View parentView, Event event1, Event event2, int deltaViewId, int viewFromId, int viewToId) {
        TextView textView;

        // Second height minus first, so a pair from 0.4 to 2.1 gives 1.7 before formatting, and a
        // falling pair gives a negative value.
        float delta = event2.height - event1.height;
        textView = parentView.findViewById(deltaViewId);
        textView.setText(Event.getFormattedHeight(delta));

        setEvent(parentView, event1, viewFromId);
        setEvent(parentView, event2, viewToId);
    }

    ///////////////////////////////////////////////////////////////////////////
    // The copy lat/lon button
    ///////////////////////////////////////////////////////////////////////////

    private void onCopyLatLonButtonClick() {

        try {

            // Get it
            //
            final String latLonString = mModel.mSelectedLocationData.location.latitudeText +
                    ", " + mModel.mSelectedLocationData.location.longitudeText;
            final ClipboardManager clipboardManager = ContextCompat.getSystemService(getContext(), ClipboardManager.class);
            // The copied text is the two coordinate strings joined by a comma and a space, and
            // that same string is also used as the clip's label.
            final ClipData clipData = ClipData.newPlainText(latLonString, latLonString);
            clipboardManager.setPrimaryClip(clipData);

            // Toast
            //
            Toast.makeText(MainActivity.getInstance(), "Coordinates Copied To The Clipboard", Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Setting the button text/color and setting the onClickListener
    ///////////////////////////////////////////////////////////////////////////

    private void setTextAndColorAndListener(final AppCompatButton button, final Instant instant, DateTimeFormatter dateTimeFormatter, int color) {

        // Converts the instant to a LocalDateTime at UTC, so the text shows UTC wall-clock fields
        // in the given formatter's style; a null instant gives empty text and, through the other
        // overload, no listener.
        setTextAndColorAndListener(button, instant, (instant != null) ? LocalDateTime.ofInstant(instant, ZoneOffset.UTC).format(dateTimeFormatter) : "", color);
    }

    private void setTextAndColorAndListener(final AppCompatButton button, final Instant instant, final String text, int color) {

        button.setText(text);
        button.setTextColor(color);

        // A null instant also clears any listener left from an earlier binding of the same button,
        // so a tap then does nothing.
        if (instant != null)
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the final instant, so each button reports the event it was bound
                    // with.
                    mListener.onStatisticEventClicked(instant);
                }
            });
        else
            button.setOnClickListener(null);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Attaching to the Activity
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time rather than at the
        // first tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to its host once detached.
        mListener = null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interface
    ///////////////////////////////////////////////////////////////////////////

    public interface OnFragmentInteractionListener {
        /**
         * Receives the date of a tapped tide event; it is called only with non-null instants.
         */
        void onStatisticEventClicked(Instant instant);

        /**
         * Receives the selected location when either coordinate button is tapped.
         */
        void onStatisticLatLonClicked(Location location);
    }
}
