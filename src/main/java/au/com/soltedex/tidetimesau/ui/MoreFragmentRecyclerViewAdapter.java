/*
 * Builds the settings and support list as 13 fixed rows (positions 0 to 12), split into three
 * groups that each start with a header row. getItemViewType returns the position itself, so every
 * row has its own view type. onCreateViewHolder can therefore set up a holder for exactly one row,
 * and onBindViewHolder can cast that holder and fill in its title, current setting value and click
 * handler. Row actions go to the MoreFragment listener. The chart-labels switch keeps its on/off
 * state in the holder's mItem between binds.
 */
package au.com.soltedex.tidetimesau.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;

public class MoreFragmentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every row action. The click handlers attached in onBindViewHolder test it for null
     * before calling it.
     */
    private final MoreFragment mListener;

    /**
     * Row positions, each one more than the one before it, so list order follows declaration
     * order: 0 GENERAL header, 1 version, 2 tips, 3 SETTINGS header, 4 to 7 settings rows, 8
     * SUPPORT header, 9 to 12 support rows. getItemCount is derived from the last position, so
     * adding a row means extending this chain.
     */
    private final int GROUP_GENERAL = 0;
    private final int GENERAL_VERSION = GROUP_GENERAL + 1;
    private final int GENERAL_TIPS = GENERAL_VERSION + 1;
    private final int GROUP_SETTINGS = GENERAL_TIPS + 1;
    private final int SETTINGS_HEIGHT_UNITS = GROUP_SETTINGS + 1;
    private final int SETTINGS_DISTANCE_UNITS = SETTINGS_HEIGHT_UNITS + 1;
    private final int SETTINGS_CHART_LABELS = SETTINGS_DISTANCE_UNITS + 1;
    private final int SETTINGS_CHART_HEIGHT = SETTINGS_CHART_LABELS + 1;
    // The format rows are disabled: 999 never matches a list position.
    private final int SETTINGS_DATE_FORMAT = 999;
    private final int SETTINGS_TIME_FORMAT = 999;
    private final int SETTINGS_DATE_AND_TIME_FORMAT = 999;
    /**
     * Chains from SETTINGS_CHART_HEIGHT rather than from the format rows, so the support group
     * starts at 8 with no gap.
     */
    private final int GROUP_SUPPORT = SETTINGS_CHART_HEIGHT + 1;
    private final int SUPPORT_HELP = GROUP_SUPPORT + 1;
    private final int SUPPORT_EMAIL = SUPPORT_HELP + 1;
    private final int SUPPORT_RATE = SUPPORT_EMAIL + 1;
    private final int SUPPORT_PRIVACY = SUPPORT_RATE + 1;

    /**
     * Keeps only the fragment that receives row actions. RecyclerView creates the holders later,
     * on demand, through onCreateViewHolder.
     */
    public MoreFragmentRecyclerViewAdapter(int column_count, MoreFragment listener) {
        mListener = listener;
    }

    /**
     * Using the position as the view type gives each row its own recycling pool. A holder is only
     * ever reused for the same row, so the per-row setup done at creation (accessory, colours,
     * switch) stays valid. For example, position 6 always gets a holder with a SwitchCompat
     * accessory.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows (0, 3 and 8) share the header layout, and their titles are set in
        // onBindViewHolder. Every other row inflates the item layout, removes the glyph and
        // subtitle, and then adds or restyles its accessory.
        if (viewType == GROUP_GENERAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader(view);
        } else if (viewType == GENERAL_VERSION) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.mView.setBackgroundColor(Color.WHITE);
            TextView textView = new TextView(holder.mView.getContext());
            // The text is the version name followed by the version code in parentheses, so name
            // 2.1 with code 21 shows as "2.1 (21)".
            textView.setText(Application.mVersionName + " (" + Application.mVersionCode + ")");
            textView.setTextColor(0xff666666);
            // The tap handler is attached once, at creation, because this holder only ever serves
            // row 1.
            textView.setOnTouchListener(new OnTouchMultipleTapListener() {
                @Override
                public void onMultipleTapEvent(MotionEvent event, int tap_count) {
                    // The callback fires only when the reported tap count is exactly 3. Any other
                    // count is ignored.
                    if (tap_count == 3) {
                        mListener.onVersionTripleClicked();
                    }
                }
            });
            holder.setAccessoryView(textView);
            return holder;
        } else if (viewType == GENERAL_TIPS) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            return holder;
        } else if (viewType == GROUP_SETTINGS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader(view);
        } else if (viewType == SETTINGS_HEIGHT_UNITS) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            // ExtendedAccessoryView supplies the text field that onBindViewHolder fills with the
            // current unit name.
            holder.setAccessoryView(new ExtendedAccessoryView(holder.mView.getContext()));
            return holder;
        } else if (viewType == SETTINGS_DISTANCE_UNITS) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.setAccessoryView(new ExtendedAccessoryView(holder.mView.getContext()));
            return holder;
        } else if (viewType == SETTINGS_CHART_LABELS) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            // The switch state is read from Utils only once, when the holder is created, and is
            // then kept in mItem. Binding sets the switch from mItem rather than reading Utils
            // again.
            holder.mItem = Utils.getDisplayHighAndLowLabelsOnTideChart();
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.mView.setBackgroundColor(Color.WHITE);
            SwitchCompat labelsSwitch = new SwitchCompat(holder.mView.getContext());
            // The initial state is set before the listener is attached, so loading it does not
            // fire a toggle callback.
            labelsSwitch.setChecked((Boolean)holder.mItem);
            labelsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // mItem is updated first, so a later rebind of this row shows the new state,
                    // and then the new value is reported to the fragment.
                    holder.mItem = isChecked;
                    mListener.onDisplayHighAndLowLabelsOnTideChartToggled(isChecked);
                }
            });
            holder.setAccessoryView(labelsSwitch);
            return holder;
        } else if (viewType == SETTINGS_CHART_HEIGHT) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.setAccessoryView(new ExtendedAccessoryView(holder.mView.getContext()));
            return holder;
        } else if (viewType == SETTINGS_DATE_FORMAT) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.setAccessoryView(new ExtendedAccessoryView(holder.mView.getContext()));
            return holder;
        } else if (viewType == SETTINGS_TIME_FORMAT) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.setAccessoryView(new ExtendedAccessoryView(holder.mView.getContext()));
            return holder;
        } else if (viewType == SETTINGS_DATE_AND_TIME_FORMAT) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            holder.setAccessoryView(new ExtendedAccessoryView(holder.mView.getContext()));
            return holder;
        } else if (viewType == GROUP_SUPPORT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_header, parent, false);
            return new RecyclerViewViewHolderHeader(view);
        } else if (viewType == SUPPORT_HELP) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            return holder;
        } else if (viewType == SUPPORT_EMAIL) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            ((ImageView)holder.mAccessoryView).setImageAlpha(0);
            // The default accessory is cast to ImageView and its image is made fully transparent
            // rather than removed, so the view keeps its place in the layout but shows nothing.
            // The title gets an opaque ARGB colour that sets these three rows apart from the
            // others.
            holder.mTitleTextView.setTextColor(0xff039be5);
            return holder;
        } else if (viewType == SUPPORT_RATE) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            ((ImageView)holder.mAccessoryView).setImageAlpha(0);
            holder.mTitleTextView.setTextColor(0xff039be5);
            return holder;
        } else if (viewType == SUPPORT_PRIVACY) {
            ConstraintLayout view = (ConstraintLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_recycler_view_item, parent, false);
            final RecyclerViewViewHolderItem holder = new RecyclerViewViewHolderItem(view);
            holder.removeGlyph();
            holder.removeSubTitleTextView();
            ((ImageView)holder.mAccessoryView).setImageAlpha(0);
            holder.mTitleTextView.setTextColor(0xff039be5);
            return holder;
        } else {
            // Reached only for a view type outside 0 to 12. Since the view type equals the
            // position and there are 13 items, normal binding never gets here.
            throw new AssertionError("Invalid viewType");
        }
    }

    /**
     * Fills each row by position. Every cast is sound because the holder was created for the view
     * type equal to this same position. Click listeners are set again on each bind, replacing any
     * earlier listener on the view.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == GROUP_GENERAL) {
            RecyclerViewViewHolderHeader header = ((RecyclerViewViewHolderHeader)holder);
            header.mTitleTextView.setText("GENERAL");
        } else if (position == GENERAL_VERSION) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mTitleTextView.setText("Version");
        } else if (position == GENERAL_TIPS) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Tips");
            // Clicks on the whole row view are forwarded. Nothing is done here beyond calling the
            // fragment.
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionTipsClicked();
                    }
                }
            });
        } else if (position == GROUP_SETTINGS) {
            final RecyclerViewViewHolderHeader header = ((RecyclerViewViewHolderHeader)holder);
            header.mTitleTextView.setText("SETTINGS");
        } else if (position == SETTINGS_HEIGHT_UNITS) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            // Shows the height unit enum's constant name exactly as returned by name().
            item.mTitleTextView.setText("Height Units");
            ((ExtendedAccessoryView)item.mAccessoryView).mTextView.setText(Utils.getTideHeightUnits().name());
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionTideHeightUnitsClicked();
                    }
                }
            });
        } else if (position == SETTINGS_DISTANCE_UNITS) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            // The distance unit's enum name is split at camel-case boundaries by
            // Utils.splitCamelCase before it is shown.
            item.mTitleTextView.setText("Distance Units");
            ((ExtendedAccessoryView)item.mAccessoryView).mTextView.setText(Utils.splitCamelCase(Utils.getDistanceUnits().name()));
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionDistanceUnitsClicked();
                    }
                }
            });
        } else if (position == SETTINGS_CHART_LABELS) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            // This row sets no click listener and does not clear mItem, because mItem holds the
            // switch state. Toggling is handled by the switch's own listener, which was attached
            // at creation.
            item.mTitleTextView.setText("Display High And Low Labels On The Tide Chart");
            ((SwitchCompat)item.mAccessoryView).setChecked((Boolean)item.mItem);
        } else if (position == SETTINGS_CHART_HEIGHT) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            // The current chart height is shown as its number converted with String.valueOf.
            item.mTitleTextView.setText("Tide Chart Height");
            ((ExtendedAccessoryView)item.mAccessoryView).mTextView.setText(String.valueOf(Utils.getTideChartHeight()));
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionTideChartHeightClicked();
                    }
                }
            });
        } else if (position == SETTINGS_DATE_FORMAT) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Date Format");
            ExtendedAccessoryView accessoryView = ((ExtendedAccessoryView)item.mAccessoryView);
            // FormatStyleWrapper renders the stored date format as display text for the date
            // component only.
            FormatStyleWrapper wrapper = new FormatStyleWrapper(Utils.getDateFormat(), FormatStyleWrapper.Component.Date);
            accessoryView.mTextView.setText(wrapper.toString());
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionDateFormatClicked();
                    }
                }
            });
        } else if (position == SETTINGS_TIME_FORMAT) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Time Format");
            ExtendedAccessoryView accessoryView = ((ExtendedAccessoryView)item.mAccessoryView);
            FormatStyleWrapper wrapper = new FormatStyleWrapper(Utils.getTimeFormat(), FormatStyleWrapper.Component.Time);
            accessoryView.mTextView.setText(wrapper.toString());
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionTimeFormatClicked();
                    }
                }
            });
        } else if (position == SETTINGS_DATE_AND_TIME_FORMAT) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Date And Time Format");
            ExtendedAccessoryView accessoryView = ((ExtendedAccessoryView)item.mAccessoryView);
            // The combined row wraps the stored date-and-time setting in FormatStylePairWrapper to
            // get its label.
            FormatStylePairWrapper wrapper = new FormatStylePairWrapper(Utils.getDateAndTimeFormat());
            accessoryView.mTextView.setText(wrapper.toString());
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionDateAndTimeFormatClicked();
                    }
                }
            });
        } else if (position == GROUP_SUPPORT) {
            final RecyclerViewViewHolderHeader header = ((RecyclerViewViewHolderHeader)holder);
            // Support header, at position 8 because the format rows take no positions.
            header.mTitleTextView.setText("SUPPORT AND FEEDBACK");
        } else if (position == SUPPORT_HELP) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Help");
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionHelpClicked();
                    }
                }
            });
        } else if (position == SUPPORT_EMAIL) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Email Us");
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionEmailClicked();
                    }
                }
            });
        } else if (position == SUPPORT_RATE) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Rate");
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionRateClicked();
                    }
                }
            });
        } else if (position == SUPPORT_PRIVACY) {
            final RecyclerViewViewHolderItem item = ((RecyclerViewViewHolderItem)holder);
            item.mItem = null;
            item.mTitleTextView.setText("Privacy Policy");
            item.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.onListFragmentInteractionPrivacyPolicyClicked();
                    }
                }
            });
        } else {
            // The same guard as in onCreateViewHolder, for positions outside 0 to 12.
            throw new AssertionError("Invalid viewType");
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows 0 to SUPPORT_PRIVACY inclusive, giving 13 rows (0 to 12). The format rows at
        // 999 are never counted.
        return SUPPORT_PRIVACY + 1;
    }
}
