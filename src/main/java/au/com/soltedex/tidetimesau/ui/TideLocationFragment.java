/*
 * Shows the tides of the location selected in the app model as a horizontal RecyclerView of day
 * charts, where one screen width stands for 24 hours and a cursor marks the screen centre. Each
 * scroll turns the centre position into an instant and fills the date, the cursor height and the
 * previous and next high and low buttons; when the day under the cursor changes, it also fills the
 * tide, rise/set and moon tables. Each button with a non-null time jumps back to it through
 * scrollToDate. Instants hold the location's wall-clock time written as UTC, which is why
 * formatting and the day arithmetic use ZoneOffset.UTC. Missing or outdated data is requested from
 * the host activity, inline ads load in pairs and appear only once both arrive, and reaching the
 * day in mMaximumDate swaps the location view for the in-app purchase panel until a purchase or
 * reward refreshes the data.
 */
package au.com.soltedex.tidetimesau.ui;

import android.animation.LayoutTransition;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.MotionScene;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.NoInternetException;
import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;
import au.com.soltedex.tidetimesau.data.Day;
import au.com.soltedex.tidetimesau.data.Event;
import au.com.soltedex.tidetimesau.data.HeightEventsEvents;
import au.com.soltedex.tidetimesau.data.Location;
import au.com.soltedex.tidetimesau.data.LocationData;
import au.com.soltedex.tidetimesau.data.TideUtils;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.Locale;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TideLocationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TideLocationFragment extends Fragment
	implements IPurchaseUpdatedListener, IRewarededAdListener {
	/**
	 * Both are taken from the app model when the view is created; mLocationData is replaced after
	 * a download, a purchase or a reward, while mLocation keeps the same object.
	 */
	private Location mLocation;
	private LocationData mLocationData;
	private Toolbar mToolbar;
	private MenuItem mFavouriteMenu;
	private MenuItem mRemoveAdsMenu;
	/**
	 * UTC-midnight instant of the day that opens the purchase panel; null turns that check off. It
	 * is compared with the centre instant truncated to days, and only when the centre day changes.
	 */
	public Instant mMaximumDate = null;
	/**
	 * Read in onCreateView to hide the remove-ads item and skip ad loading; onPurchaseUpdated sets
	 * it and then ignores later purchases.
	 */
	public boolean mAnyTipIsPurchased = false;
	/**
	 * Records which of the two scroll views is in front, so setIAPVisible animates only on a real
	 * change, even if it is called again while a fade runs.
	 */
	private boolean mIAPVisible = false;
	/**
	 * Makes the SKU query run only the first time the purchase panel finishes fading in.
	 */
	private boolean mRequestedIAPSKUs = false;
	private RecyclerView mRecyclerView;
	private LinearLayoutManager mLinearLayoutManager;
	private TextView mDateTextView;
	private androidx.appcompat.widget.AppCompatButton mNextHighTideDurationButton;
	private androidx.appcompat.widget.AppCompatButton mNextLowTideDurationButton;
	private androidx.appcompat.widget.AppCompatButton mPreviousHighTideDurationButton;
	private androidx.appcompat.widget.AppCompatButton mPreviousLowTideDurationButton;
	private androidx.appcompat.widget.AppCompatButton mMorningAstronomicalTwilightButton;
	private androidx.appcompat.widget.AppCompatButton mEveningAstronomicalTwilightButton;
	private androidx.appcompat.widget.AppCompatButton mMorningNauticalTwilightButton;
	private androidx.appcompat.widget.AppCompatButton mEveningNauticalTwilightButton;
	private androidx.appcompat.widget.AppCompatButton mMorningTwilightButton;
	private androidx.appcompat.widget.AppCompatButton mEveningTwilightButton;
	private androidx.appcompat.widget.AppCompatButton mSunriseButton;
	private androidx.appcompat.widget.AppCompatButton mSunsetButton;
	private androidx.appcompat.widget.AppCompatButton mMoonriseButton;
	private androidx.appcompat.widget.AppCompatButton mMoonsetButton;
	private androidx.appcompat.widget.AppCompatButton mPreviousMoonDateButton;
	private androidx.appcompat.widget.AppCompatButton mNextMoonDateButton;
	/**
	 * Instant under the cursor after the latest scroll; refreshForUpdatedData jumps back to it
	 * after new data is bound. It stays null until the scroll handler first runs.
	 */
	private Instant mLastScrolledToInstant = null;
 	/**
 	 * Starts far in the past so the first click passes the debounce. The statistics, date and
 	 * remove-ads handlers share it, so an accepted click on one also blocks the others for the
 	 * interval.
 	 */
 	private long mLastClickTime = System.currentTimeMillis() - 999999;
	/**
	 * One row per tide event of the day, holding the high/low label, the time and the height.
	 * setTideEvents indexes rows by event position, so a day can show at most five events.
	 */
	private androidx.appcompat.widget.AppCompatButton[][] mTideEventButtons = new androidx.appcompat.widget.AppCompatButton[5][3];
	/**
	 * The two table rows for each event position; position 0 stores no rows because the first
	 * event's rows are never toggled.
	 */
	private TableRow[][] mTideEventTableRows = new TableRow[5][2];
	private ChartCursorView mCursorView;
	/**
	 * Text colours chosen per event: the high colour for events named "h", the low colour for all
	 * others.
	 */
	private int miOSHighTideColor;
	private int miOSLowTideColor;
	private int mPrimaryColor;
	private int mPrimaryColorDark;
	/**
	 * Both arrays are indexed by Day.previousMoonEvent and Day.nextMoonEvent, so those values must
	 * lie between 0 and 3, and each name matches the drawable at the same index.
	 */
	private String[] mMoonPhases = new String[4];
	private Drawable[] mMoonDrawables = new Drawable[4];
	private TableLayout mWarningTableLayout;
	private TextView mWarningTextView;
	private TableLayout mMessageTableLayout;
	private TextView mMessageTextView;
	private TableLayout mPreviousAndNextTableLayout;
	private TableLayout mMoonTimesTableLayout;
	private ImageView mPreviousMoonImageView;
	private ImageView mNextMoonImageView;
	private TextView mPreviousMoonEventTextView;
	private TextView mNextMoonEventTextView;
	private TableLayout mTideEventsTableLayout;
	private TableLayout mRiseSetTableLayout;
	private DrawerView mDrawerView;
	private ScrollView mScrollViewLocation;
	private LinearLayout mLinearLayout;
	private ScrollView mScrollViewIAP;
	private IAPFragment mIAPFragment;
	private ImageButton mNowButton;
	private ImageButton mDateButton;
	private MotionLayout mMotionLayout;
	private androidx.appcompat.widget.AppCompatButton mStatisticsButton;
	/**
	 * Index of the day whose tables were last filled. -1 makes the next scroll handler run refill
	 * them, and while it is -1 OnGotoDateClicked starts the picker on today's date.
	 */
	private int mDayIndex = -1;
	/**
	 * One-shot flag set by scrollToDate so the next layout change of the list runs the scroll
	 * handler once; other layout changes leave it alone.
	 */
	private boolean mRespondToOnLayoutChangeListener = false;
	private ImageButton mGotoNowImageButton;
	private ImageButton mGotoDateImageButton;

	private OnFragmentInteractionListener mListener;

	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;

	/**
	 * Loaded native ads, one kept per slot and released in onDestroy; their holders stay GONE
	 * until animateAds runs.
	 */
	private NativeAd mNativeAd1 = null;
	private ConstraintLayout mNativeAdHolder1S = null;
	private ConstraintLayout mNativeAdHolder1M = null;
	private NativeAd mNativeAd2 = null;
	private ConstraintLayout mNativeAdHolder2 = null;
	private AdView mBannerAd1 = null;
	/**
	 * Set by each banner's first onAdLoaded; the pair is animated in only when both flags are
	 * true.
	 */
	private boolean mBannerAdLoaded1 = false;
	private ConstraintLayout mBannerAdHolder1 = null;
	private AdView mBannerAd2 = null;
	private boolean mBannerAdLoaded2 = false;
	private ConstraintLayout mBannerAdHolder2 = null;

	/**
	 * Short date and time for the moon dates. Callers format a LocalDateTime, which holds no
	 * instant, so the attached zone does not shift the printed time.
	 */
	private final DateTimeFormatter moonDateTimeFormatter = DateTimeFormatter
			.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
			.withZone(ZoneId.systemDefault());
	/**
	 * Weekday, day, abbreviated month and year, followed by the locale's short time pattern (the
	 * date style is null, so only the time part is localised); used for the date line above the
	 * chart.
	 */
	private final DateTimeFormatter dayDateTimeFormatter = DateTimeFormatter
			.ofPattern(
					"E d MMM yyyy " + DateTimeFormatterBuilder.getLocalizedDateTimePattern(
							null,
							FormatStyle.SHORT,
							IsoChronology.INSTANCE,
							Locale.getDefault())
			)
			.withZone(ZoneId.systemDefault());
	final private DateTimeFormatter timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
			.withZone(ZoneId.systemDefault());
	/**
	 * Full screen width in pixels, read once per instance; the time-to-pixel arithmetic in
	 * scrollToDate and OnRecyclerViewScrolled treats this width as one day.
	 */
	private final int mWidthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;

	public TideLocationFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 *
	 * @return A new instance of fragment TideLocationFragment.
	 */
	@SuppressWarnings("SameParameterValue")
	public static TideLocationFragment newInstance() {
		TideLocationFragment fragment = new TideLocationFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, "param1");
		args.putString(ARG_PARAM2, "param2");
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	/**
	 * Binds every view, wires the click handlers, sizes the chart, installs the list and its
	 * adapter, jumps to the current time and may start loading ads. It reads the selected location
	 * from the app model, so a location must be selected before this view is created.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mainView = inflater.inflate(R.layout.fragment_tide_location, container, false);

		mLocation = Application.getModel().mSelectedLocation;
		mLocationData = Application.getModel().mSelectedLocationData;

		miOSHighTideColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSHighTide);
		miOSLowTideColor = ContextCompat.getColor(Application.getContext(), R.color.colorIOSLowTide);
		mPrimaryColor = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);
		mPrimaryColorDark = ContextCompat.getColor(Application.getContext(), R.color.colorPrimaryDark);

		// Moon images for the four phases, in the same order as mMoonPhases.
		mMoonDrawables[0] = ContextCompat.getDrawable(Application.getContext(), R.drawable.moon_0_northern);
		mMoonDrawables[1] = ContextCompat.getDrawable(Application.getContext(), R.drawable.moon_1_northern);
		mMoonDrawables[2] = ContextCompat.getDrawable(Application.getContext(), R.drawable.moon_2_northern);
		mMoonDrawables[3] = ContextCompat.getDrawable(Application.getContext(), R.drawable.moon_3_northern);
		mMoonPhases[0] = "New Moon";
		mMoonPhases[1] = "First Quarter";
		mMoonPhases[2] = "Full Moon";
		mMoonPhases[3] = "Last Quarter";

		mDateTextView = mainView.findViewById(R.id.date_text);
		mCursorView = mainView.findViewById(R.id.cursor);

		mNowButton = mainView.findViewById(R.id.now_button);
		mDateButton = mainView.findViewById(R.id.date_button);

		mTideEventsTableLayout = mainView.findViewById(R.id.table_tide_times);

		// Column 0 holds the high/low label, column 1 the time and column 2 the height, for event
		// positions 0 to 4.
		mTideEventButtons[0][0] = mainView.findViewById(R.id.text_view_hl_01);
		mTideEventButtons[1][0] = mainView.findViewById(R.id.text_view_hl_02);
		mTideEventButtons[2][0] = mainView.findViewById(R.id.text_view_hl_03);
		mTideEventButtons[3][0] = mainView.findViewById(R.id.text_view_hl_04);
		mTideEventButtons[4][0] = mainView.findViewById(R.id.text_view_hl_05);
		mTideEventButtons[0][1] = mainView.findViewById(R.id.text_view_date_01);
		mTideEventButtons[1][1] = mainView.findViewById(R.id.text_view_date_02);
		mTideEventButtons[2][1] = mainView.findViewById(R.id.text_view_date_03);
		mTideEventButtons[3][1] = mainView.findViewById(R.id.text_view_date_04);
		mTideEventButtons[4][1] = mainView.findViewById(R.id.text_view_date_05);
		mTideEventButtons[0][2] = mainView.findViewById(R.id.text_view_height_01);
		mTideEventButtons[1][2] = mainView.findViewById(R.id.text_view_height_02);
		mTideEventButtons[2][2] = mainView.findViewById(R.id.text_view_height_03);
		mTideEventButtons[3][2] = mainView.findViewById(R.id.text_view_height_04);
		mTideEventButtons[4][2] = mainView.findViewById(R.id.text_view_height_05);

		// The first event has no rows that can be hidden, so setTideEvents toggles only positions
		// 1 to 4.
		mTideEventTableRows[0][0] = null;
		mTideEventTableRows[0][1] = null;
		mTideEventTableRows[1][0] = mainView.findViewById(R.id.table_row_tide_times_02);
		mTideEventTableRows[1][1] = mainView.findViewById(R.id.table_row_tide_times_03);
		mTideEventTableRows[2][0] = mainView.findViewById(R.id.table_row_tide_times_04);
		mTideEventTableRows[2][1] = mainView.findViewById(R.id.table_row_tide_times_05);
		mTideEventTableRows[3][0] = mainView.findViewById(R.id.table_row_tide_times_06);
		mTideEventTableRows[3][1] = mainView.findViewById(R.id.table_row_tide_times_07);
		mTideEventTableRows[4][0] = mainView.findViewById(R.id.table_row_tide_times_08);
		mTideEventTableRows[4][1] = mainView.findViewById(R.id.table_row_tide_times_09);

		mRiseSetTableLayout = mainView.findViewById(R.id.table_rise_set);
		mMorningAstronomicalTwilightButton = mainView.findViewById(R.id.text_view_rise_date_01);
		mEveningAstronomicalTwilightButton = mainView.findViewById(R.id.text_view_set_date_01);
		mMorningNauticalTwilightButton = mainView.findViewById(R.id.text_view_rise_date_02);
		mEveningNauticalTwilightButton = mainView.findViewById(R.id.text_view_set_date_02);
		mMorningTwilightButton = mainView.findViewById(R.id.text_view_rise_date_03);
		mEveningTwilightButton = mainView.findViewById(R.id.text_view_set_date_03);
		mSunriseButton = mainView.findViewById(R.id.text_view_rise_date_04);
		mSunsetButton = mainView.findViewById(R.id.text_view_set_date_04);
		mMoonriseButton = mainView.findViewById(R.id.text_view_rise_date_05);
		mMoonsetButton = mainView.findViewById(R.id.text_view_set_date_05);

		mMoonTimesTableLayout = mainView.findViewById(R.id.table_moon_times);

		mPreviousMoonImageView = mainView.findViewById(R.id.image_view_previous_moon);
		mPreviousMoonEventTextView = mainView.findViewById(R.id.text_view_previous_moon_event);
		mPreviousMoonDateButton = mainView.findViewById(R.id.text_view_previous_moon_date);
		mNextMoonImageView = mainView.findViewById(R.id.image_view_next_moon);
		mNextMoonEventTextView = mainView.findViewById(R.id.text_view_next_moon_event);
		mNextMoonDateButton = mainView.findViewById(R.id.text_view_next_moon_date);

		mPreviousAndNextTableLayout = mainView.findViewById(R.id.table_previous_and_next);
		mNextHighTideDurationButton = mainView.findViewById(R.id.text_view_next_high_02);
		mNextLowTideDurationButton = mainView.findViewById(R.id.text_view_next_low_02);
		mPreviousHighTideDurationButton = mainView.findViewById(R.id.text_view_previous_high_02);
		mPreviousLowTideDurationButton = mainView.findViewById(R.id.text_view_previous_low_02);

		mStatisticsButton = mainView.findViewById(R.id.statistics_button);

		// Debounce: a click within Globals.CLICK_TIME_INTERVAL_MILLIS of the last accepted click
		// is dropped, and mLastClickTime moves only when a click is accepted.
		mStatisticsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				long currentTime = System.currentTimeMillis();
				if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
					return;
				}
				mLastClickTime = currentTime;
				TideLocationFragment.this.onStatisticsButtonClick();
			}
		});

		mMessageTableLayout = mainView.findViewById(R.id.table_message);
		mMessageTextView = mainView.findViewById(R.id.text_view_message);
		// The message table appears only for a non-empty message; refreshForUpdatedData repeats
		// this check and the warning check below after new data arrives.
		if (mLocation.message != null && mLocation.message.length() > 0) {
			mMessageTextView.setText(mLocation.message);
			mMessageTableLayout.setVisibility(View.VISIBLE);
		} else {
			mMessageTableLayout.setVisibility(View.GONE);
		}

		mWarningTableLayout = mainView.findViewById(R.id.table_warning);
		mWarningTextView = mainView.findViewById(R.id.text_view_warning);
		if (mLocation.warning != null && mLocation.warning.length() > 0) {
			mWarningTextView.setText(mLocation.warning);
			mWarningTableLayout.setVisibility(View.VISIBLE);
		} else {
			mWarningTableLayout.setVisibility(View.GONE);
		}

		int color = ContextCompat.getColor(Application.getContext(), R.color.colorPrimary);
		mNowButton.setBackground(Drawables.getSelectableDrawableFor(color, 8));
		mDateButton.setBackground(Drawables.getSelectableDrawableFor(color, 8));
		mStatisticsButton.setBackground(Drawables.getSelectableDrawableFor(color, 8));

		// Same view as mNowButton; its clicks are not debounced, so repeated taps simply repeat
		// the jump.
		mGotoNowImageButton = mainView.findViewById(R.id.now_button);
		mGotoNowImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TideLocationFragment.this.OnGotoNowClicked();
			}
		});

		mGotoDateImageButton = mainView.findViewById(R.id.date_button);
		mGotoDateImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long currentTime = System.currentTimeMillis();
				if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
					return;
				}
				mLastClickTime = currentTime;
				TideLocationFragment.this.OnGotoDateClicked();
			}
		});

		mToolbar = mainView.findViewById(R.id.toolbar);
		mToolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).getSupportFragmentManager().popBackStack();
			}
		});
		mToolbar.setTitle(mLocation.name);
		mToolbar.inflateMenu(R.menu.location);

		// Relies on the menu order: item 0 is the favourite star and item 1 is remove ads.
		mFavouriteMenu = mToolbar.getMenu().getItem(0);
		mFavouriteMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				TideLocationFragment.this.onFavouriteMenuItemClick();
				return true;
			}
		});

		mRemoveAdsMenu = mToolbar.getMenu().getItem(1);
		mRemoveAdsMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				long currentTime = System.currentTimeMillis();
				// A debounced tap still returns true, so the menu treats it as handled.
				if (currentTime - mLastClickTime < Globals.CLICK_TIME_INTERVAL_MILLIS) {
					return true;
				}
				mLastClickTime = currentTime;
				TideLocationFragment.this.onRemoveAdsMenuItemClick();
				return true;
			}
		});

		// Every ad holder starts GONE and only animateAds makes a pair visible, so a failed or
		// partial load leaves them hidden.
		mNativeAdHolder1S = mainView.findViewById(R.id.native_ad_holder1_s);
		mNativeAdHolder1S.setVisibility(View.GONE);

		mNativeAdHolder1M = mainView.findViewById(R.id.native_ad_holder1_m);
		mNativeAdHolder1M.setVisibility(View.GONE);

		mNativeAdHolder2 = mainView.findViewById(R.id.native_ad_holder2);
		mNativeAdHolder2.setVisibility(View.GONE);

		mBannerAdHolder1 = mainView.findViewById(R.id.banner_ad_holder1);
		mBannerAdHolder1.setVisibility(View.GONE);

		mBannerAdHolder2 = mainView.findViewById(R.id.banner_ad_holder2);
		mBannerAdHolder2.setVisibility(View.GONE);

		// True here only if the flag was set before the view was created; onPurchaseUpdated hides
		// the item for purchases made afterwards.
		if (mAnyTipIsPurchased) {
			mRemoveAdsMenu.setVisible(false);
		}

		mScrollViewLocation = mainView.findViewById(R.id.scroll_view_location);
		mScrollViewIAP = mainView.findViewById(R.id.scroll_view_iap);
		mDrawerView = mainView.findViewById(R.id.handle);
		mLinearLayout = mainView.findViewById(R.id.linearLayout);
		mIAPFragment = (IAPFragment) getChildFragmentManager().findFragmentById(R.id.IAPFragment);

		// The purchase list gets a fixed height of 321 dp.
		int scrollViewIAPHeight = Utils.dpToPx(321);
		mIAPFragment.setRecyclerViewHeight(scrollViewIAPHeight);

		mMotionLayout = mainView.findViewById(R.id.layout);

		// A 1 ms fade-out with fill-after draws the purchase panel fully transparent from the
		// start while it keeps its place in the layout; setIAPVisible later fades it back in.
		Animation aninFadeOut = new AlphaAnimation(1f, 0f);
		aninFadeOut.setInterpolator(new AccelerateInterpolator());
		aninFadeOut.setDuration(1);
		mScrollViewIAP.startAnimation(aninFadeOut);
		aninFadeOut.setFillAfter(true);
		// Stays disabled until setIAPVisible(true) finishes fading it in.
		mScrollViewIAP.setEnabled(false);

		// The alpha animations change only drawing, so z order decides which scroll view receives
		// touches. The location view and the drawer handle go on top here, and setIAPVisible swaps
		// them.
		mScrollViewLocation.bringToFront();
		mDrawerView.bringToFront();

		mRecyclerView = mainView.findViewById(R.id.recycler_view);

		// The handle's bottom margin is one dp more than the chart height. Example: a 200 dp chart
		// gives a 201 dp margin, converted to pixels; the 999999 cap applies only to heights above
		// that many pixels.
		int peekHeight = Math.min(Utils.dpToPx(Utils.getTideChartHeight() + 1), 999999);

		int chartHeight = Math.min(Utils.dpToPx(Utils.getTideChartHeight()), 999999);

		// The root view must be the MotionLayout. The margin goes into the start constraint set of
		// its first transition, which is the state mMotionLayout.transitionToStart returns to.
		MotionLayout rootMotionLayout = (MotionLayout) mainView;
		MotionScene.Transition t = rootMotionLayout.getDefinedTransitions().get(0);
		int startId = t.getStartConstraintSetId();
		ConstraintSet startSet = rootMotionLayout.getConstraintSet(startId);
		startSet.setMargin(R.id.handle, ConstraintSet.BOTTOM, peekHeight);

		// The layout params are changed before the first layout pass, so the list and the cursor
		// take the chart height without a separate layout request.
		ViewGroup.LayoutParams rvLP = mRecyclerView.getLayoutParams();
		rvLP.height = chartHeight;

		ViewGroup.LayoutParams cvLP = mCursorView.getLayoutParams();
		cvLP.height = chartHeight;

		Context context = mainView.getContext();
		// Requests five screen widths of extra layout space so neighbouring day pages are laid out
		// off screen; OnRecyclerViewScrolled relies on findViewByPosition returning the page after
		// the first visible one.
		mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
			private final int DEFAULT_EXTRA_LAYOUT_SPACE = mWidthPixels * 5;
			@Override
			protected int getExtraLayoutSpace(RecyclerView.State state) {
				return DEFAULT_EXTRA_LAYOUT_SPACE;
			}
		};
		mRecyclerView.setLayoutManager(mLinearLayoutManager);

		// Every scroll step recomputes the readouts for the instant under the cursor.
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				TideLocationFragment.this.OnRecyclerViewScrolled(recyclerView, dx, dy);
			}
		});

		// The layout change that follows a jump made by scrollToDate refreshes the readouts. The
		// flag is cleared before the call, so each jump triggers the refresh only once.
		mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
									   int oldLeft, int oldTop, int oldRight, int oldBottom) {
				if (mRespondToOnLayoutChangeListener) {
					mRespondToOnLayoutChangeListener = false;
					TideLocationFragment.this.OnRecyclerViewScrolled(null, -1, -1);
				}
			}
		});

		mRecyclerView.setAdapter(new TideLocationFragmentRecyclerViewAdapter(this, mLocationData));

		// The star is filled when the location is among the favourites; favouriteAdded and
		// favouriteRemoved change it later.
		mFavouriteMenu.setIcon(ResourcesCompat.getDrawable(
				getResources(),
				Application.getModel().mFavourites.contains(mLocation) ? R.drawable.ic_white_baseline_star_24px : R.drawable.ic_white_baseline_star_border_24px,
				null));

		// Positions the list at the location's current time before the first layout. Because
		// scrollToDate sets the layout flag, that first layout fills every readout and table.
		GotoNow(false);

		// Inline ads load only when no tip is purchased, the remote flag is on and the configured
		// delay in days allows it; an ad type other than "native" or "banner" loads nothing.
		if (!mAnyTipIsPurchased && MainActivity.getFirebaseRemoteConfig().getBoolean("displayInlineAdsV2")
				&& Utils.shouldDisplayInlineAds(MainActivity.getFirebaseRemoteConfig().getLong("displayInlineAdsDelayDaysV2"))) {
			String inlineAdType = MainActivity.getFirebaseRemoteConfig().getString("inlineAdTypeV2");
			if (inlineAdType.equals("native")) {
				loadNativeAdvancedAds(mainView);
			} else if (inlineAdType.equals("banner")) {
				loadBannerAds(mainView);
			}
		}

		// Runs fixLayout 100 ms later on the main thread, after the first layout has filled the
		// tables with text, so they are measured again with that content.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				fixLayout();
			}
		}, 100);

		return mainView;
	}

	/**
	 * Marks each table and the location scroll view for a fresh measure and layout. requestLayout
	 * schedules the pass, forceLayout stops the view reusing its cached measurement, and
	 * invalidate redraws it.
	 */
	private void fixLayout() {
		mTideEventsTableLayout.invalidate();
		mTideEventsTableLayout.requestLayout();
		mTideEventsTableLayout.forceLayout();

		mRiseSetTableLayout.invalidate();
		mRiseSetTableLayout.requestLayout();
		mRiseSetTableLayout.forceLayout();

		mMoonTimesTableLayout.invalidate();
		mMoonTimesTableLayout.requestLayout();
		mMoonTimesTableLayout.forceLayout();

		mPreviousAndNextTableLayout.invalidate();
		mPreviousAndNextTableLayout.requestLayout();
		mPreviousAndNextTableLayout.forceLayout();

		mMessageTableLayout.invalidate();
		mMessageTableLayout.requestLayout();
		mMessageTableLayout.forceLayout();

		mWarningTableLayout.invalidate();
		mWarningTableLayout.requestLayout();
		mWarningTableLayout.forceLayout();

		mScrollViewLocation.invalidate();
		mScrollViewLocation.requestLayout();
		mScrollViewLocation.forceLayout();
	}

	/**
	 * Starts a data request when the location's file was never retrieved or is outdated. A missing
	 * file shows a spinner and disables the statistics button until the request ends; an outdated
	 * file refreshes silently while the cached data stays on screen.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (mLocationData.location.fileStatus == Location.FileStatus.NotRetrieved
				|| mLocationData.location.fileStatus == Location.FileStatus.RetrievedOutdated) {
			// Only a missing file blocks the screen with the spinner; outdated data stays usable
			// while it updates.
			final boolean useHud = mLocationData.location.fileStatus == Location.FileStatus.NotRetrieved ? true : false;
			
			if (useHud) {
				mStatisticsButton.setEnabled(false);
			}
			
			// A zero dim amount leaves the screen behind the spinner undimmed; the spinner appears
			// only when useHud is true.
			final KProgressHUD hud = KProgressHUD.create(getActivity()).setCancellable(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {

				}
			}).setDimAmount(0.0f).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
					.setLabel("Downloading & caching data");

			if (useHud) {
				hud.show();
			}

			// mListener is set in onAttach, which runs before this method, so the request reaches
			// the host activity.
			mListener.onDataRequested(mLocation.id, new IDataRequestListener() {
				@Override
				public void error(String error) {
					// Errors are reported only when the spinner was shown, so a failed background
					// refresh of outdated data is silent. After an error the statistics button
					// stays disabled.
					if (useHud) {
						hud.dismiss();
						MainActivity.displayError(error);
					}
				}

				@Override
				public void error(Exception e) {
					if (useHud) {
						hud.dismiss();
						if (e instanceof NoInternetException) {
							MainActivity.displayError("No Internet Connection", "An internet connection is required to initially retrieve & cache the tide data.");
						} else {
							MainActivity.displayError(e);
						}
					}
				}

				@Override
				public void complete() {
					// Both cases rebind the new data; the button is re-enabled only where it had
					// been disabled.
					TideLocationFragment.this.refreshForUpdatedData();
					if (useHud) {
						mStatisticsButton.setEnabled(true);
						hud.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Rebinds the view to the model's current data: the message and warning tables, the adapter
	 * contents, and a jump back to the instant last under the cursor, which scrollToDate clamps to
	 * the new range.
	 */
	private void refreshForUpdatedData() {
		mLocationData = Application.getModel().mSelectedLocationData;
		if (mLocation.message != null && mLocation.message.length() > 0) {
			mMessageTextView.setText(mLocation.message);
			mMessageTableLayout.setVisibility(View.VISIBLE);
		} else {
			mMessageTableLayout.setVisibility(View.GONE);
		}
		if (mLocation.warning != null && mLocation.warning.length() > 0) {
			mWarningTextView.setText(mLocation.warning);
			mWarningTableLayout.setVisibility(View.VISIBLE);
		} else {
			mWarningTableLayout.setVisibility(View.GONE);
		}

		TideLocationFragmentRecyclerViewAdapter tideLocationFragmentRecyclerViewAdapter = (TideLocationFragmentRecyclerViewAdapter) mRecyclerView.getAdapter();
		tideLocationFragmentRecyclerViewAdapter.setLocationData(mLocationData);
		tideLocationFragmentRecyclerViewAdapter.notifyDataSetChanged();

		mDayIndex = -1; // forces the day tables to be refilled on the next scroll
		// Both jumps only record a pending position and request layout, so the second jump, to the
		// saved instant, decides where the list ends up.
		Instant savedLastScrolledToDate = mLastScrolledToInstant;
		scrollToDate(mLocationData.days.get(0).date, false);
		scrollToDate(savedLastScrolledToDate, false);

		// Same delayed re-measure as after the first layout, this time for the new table contents.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				fixLayout();
			}
		}, 100);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Native and banner ads hold resources until destroyed; any ad assigned to these fields
		// must be released here.
		if (mNativeAd1 != null) {
			mNativeAd1.destroy();
		}
		if (mNativeAd2 != null) {
			mNativeAd2.destroy();
		}
		if (mBannerAd1 != null) {
			mBannerAd1.destroy();
		}
		if (mBannerAd2 != null) {
			mBannerAd2.destroy();
		}
	}

	/**
	 * Requests two native ads from separate loaders, one ad each. The first slot uses the video ad
	 * unit when the remote frequency check allows it and the image unit otherwise; the second slot
	 * always uses the image unit. The pair is shown only after both slots are filled, so if either
	 * load fails neither ad appears.
	 */
	private void loadNativeAdvancedAds(final View view) {
		final String adId2 = Application.getContext().getString(R.string.com_google_android_gms_native_advanced_image_ad_id);
		String adId1 = Application.getContext().getString(R.string.com_google_android_gms_native_advanced_image_ad_id);
		final boolean validVideoAdFrequency = Utils.shouldDisplayVideoAd(MainActivity.getFirebaseRemoteConfig().getLong("inlineAdsVideoFrequencyV2"));
		// The same flag later chooses the medium template and holder for slot 1 in
		// showNativeAdvancedAds.
		if (validVideoAdFrequency) {
			adId1 = Application.getContext().getString(R.string.com_google_android_gms_native_advanced_video_ad_id);
		}
		AdLoader adLoader1 = new AdLoader.Builder(MainActivity.getInstance(),
				adId1)
				.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
					@Override
					public void onNativeAdLoaded(NativeAd nativeAdTemp) {
						// A callback that arrives after the fragment has lost its view has nowhere
						// to show the ad, so the ad is released at once.
						if (TideLocationFragment.this.isRemoving() || TideLocationFragment.this.isDetached() || !TideLocationFragment.this.isAdded() || getView() == null) {
							nativeAdTemp.destroy();
							return;
						}
						// Only the first ad for a slot is kept and any later one is released, so
						// each loaded ad ends up either stored in a field, to be released in
						// onDestroy, or destroyed here.
						if (mNativeAd1 == null) {
							mNativeAd1 = nativeAdTemp;

							// Whichever slot fills second triggers the display.
							if (mNativeAd1 != null && mNativeAd2 != null) {
								showNativeAdvancedAds(view, validVideoAdFrequency);
							}
						} else {
							nativeAdTemp.destroy();
						}
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						// A failure is only logged, and the holders stay hidden.
						Log.e("Warning", adError.toString());
					}
				})
				.withNativeAdOptions(new NativeAdOptions.Builder()
						.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
						.build())
				.build();
		AdRequest.Builder requestBuilder1 = new AdRequest.Builder();
		MainActivity.getInstance().addKeywords(requestBuilder1);
		// Each loader asks for exactly one ad.
		adLoader1.loadAds(requestBuilder1.build(), 1);

		AdLoader adLoader2 = new AdLoader.Builder(MainActivity.getInstance(),
				adId2)
				.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
					@Override
					public void onNativeAdLoaded(NativeAd nativeAdTemp) {
						if (TideLocationFragment.this.isRemoving() || TideLocationFragment.this.isDetached() || !TideLocationFragment.this.isAdded() || getView() == null) {
							nativeAdTemp.destroy();
							return;
						}
						if (mNativeAd2 == null) {
							mNativeAd2 = nativeAdTemp;

							if (mNativeAd1 != null && mNativeAd2 != null) {
								showNativeAdvancedAds(view, validVideoAdFrequency);
							}
						} else {
							nativeAdTemp.destroy();
						}
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						Log.e("Warning", adError.toString());
					}
				})
				.withNativeAdOptions(new NativeAdOptions.Builder()
						.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
						.build())
				.build();
		AdRequest.Builder requestBuilder2 = new AdRequest.Builder();
		MainActivity.getInstance().addKeywords(requestBuilder2);
		adLoader2.loadAds(requestBuilder2.build(), 1);
	}

	/**
	 * Binds both ads to their template views with default styles, then reveals the two holders
	 * together. A video ad uses the medium template and holder for slot 1; otherwise the small
	 * ones are used.
	 */
	private void showNativeAdvancedAds(final View view, final boolean validVideoAdFrequency) {
		NativeTemplateStyle styles1 = new NativeTemplateStyle.Builder().build();
		TemplateView template1 = view.findViewById(validVideoAdFrequency ? R.id.native_ad_template1_m : R.id.native_ad_template1_s);
		template1.setStyles(styles1);
		template1.setNativeAd(mNativeAd1);

		NativeTemplateStyle styles2 = new NativeTemplateStyle.Builder().build();
		TemplateView template2 = view.findViewById(R.id.native_ad_template2);
		template2.setStyles(styles2);
		template2.setNativeAd(mNativeAd2);

		animateAds(validVideoAdFrequency ? mNativeAdHolder1M : mNativeAdHolder1S, mNativeAdHolder2);
	}

	/**
	 * Creates one adaptive banner per holder, adds it as the holder's first child and pins it to
	 * all four edges. Each banner's first load sets its flag, and the pair is revealed only once
	 * both flags are true.
	 */
	private void loadBannerAds(final View mainView) {
		String adId1 = Application.getContext().getString(R.string.com_google_android_gms_banner_inline_ad_id_1);
		mBannerAd1 = new AdView(getContext());
		mBannerAd1.setId(View.generateViewId());
		mBannerAd1.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// AdView can report onAdLoaded again on later refreshes; once both banners are
				// shown, those calls return here instead of animating again.
				if (mBannerAdLoaded1 && mBannerAdLoaded2) {
					return;
				}
				mBannerAdLoaded1 = true;
				if (mBannerAdLoaded1 && mBannerAdLoaded2) {
					animateAds(mBannerAdHolder1, mBannerAdHolder2);
				}
			}
		});
		mBannerAd1.setAdUnitId(adId1);
		// The size comes from the window width, not from the holder, which is still GONE at this
		// point.
		AdSize adSize1 = getAdSize(mBannerAdHolder1);
		mBannerAd1.setAdSize(adSize1);
		AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
		MainActivity.getInstance().addKeywords(adRequestBuilder1);
		AdRequest adRequest1 = adRequestBuilder1.build();
		mBannerAd1.loadAd(adRequest1);
		// Index 0 places the banner beneath any children the holder already has.
		mBannerAdHolder1.addView(mBannerAd1, 0);
		// Cloning keeps the holder's existing constraints, and the four edge connections centre
		// the banner inside it.
		ConstraintSet banner1CS = new ConstraintSet();
		banner1CS.clone(mBannerAdHolder1);
		banner1CS.connect(mBannerAd1.getId(), ConstraintSet.TOP, mBannerAdHolder1.getId(), ConstraintSet.TOP, 0);
		banner1CS.connect(mBannerAd1.getId(), ConstraintSet.BOTTOM, mBannerAdHolder1.getId(), ConstraintSet.BOTTOM, 0);
		banner1CS.connect(mBannerAd1.getId(), ConstraintSet.START, mBannerAdHolder1.getId(), ConstraintSet.START, 0);
		banner1CS.connect(mBannerAd1.getId(), ConstraintSet.END, mBannerAdHolder1.getId(), ConstraintSet.END, 0);
		banner1CS.applyTo(mBannerAdHolder1);

		String adId2 = Application.getContext().getString(R.string.com_google_android_gms_banner_inline_ad_id_2);
		mBannerAd2 = new AdView(getContext());
		mBannerAd2.setId(View.generateViewId());
		mBannerAd2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (mBannerAdLoaded1 && mBannerAdLoaded2) {
					return;
				}
				mBannerAdLoaded2 = true;
				if (mBannerAdLoaded1 && mBannerAdLoaded2) {
					animateAds(mBannerAdHolder1, mBannerAdHolder2);
				}
			}
		});
		mBannerAd2.setAdUnitId(adId2);
		AdSize adSize2 = getAdSize(mBannerAdHolder2);
		mBannerAd2.setAdSize(adSize2);
		AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
		MainActivity.getInstance().addKeywords(adRequestBuilder2);
		AdRequest adRequest2 = adRequestBuilder2.build();
		mBannerAd2.loadAd(adRequest2);
		mBannerAdHolder2.addView(mBannerAd2, 0);
		ConstraintSet banner2CS = new ConstraintSet();
		banner2CS.clone(mBannerAdHolder2);
		banner2CS.connect(mBannerAd2.getId(), ConstraintSet.TOP, mBannerAdHolder2.getId(), ConstraintSet.TOP, 0);
		banner2CS.connect(mBannerAd2.getId(), ConstraintSet.BOTTOM, mBannerAdHolder2.getId(), ConstraintSet.BOTTOM, 0);
		banner2CS.connect(mBannerAd2.getId(), ConstraintSet.START, mBannerAdHolder2.getId(), ConstraintSet.START, 0);
		banner2CS.connect(mBannerAd2.getId(), ConstraintSet.END, mBannerAdHolder2.getId(), ConstraintSet.END, 0);
		banner2CS.applyTo(mBannerAdHolder2);
	}

	/**
	 * Returns an anchored adaptive banner size for the full window width minus 8 dp of padding on
	 * each side. Example: a 1080 px window at density 2.625 loses 42 px of padding, and 1038 /
	 * 2.625 truncates to 395 dp.
	 */
	private AdSize getAdSize(ConstraintLayout adViewHolder) {
		WindowMetrics windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(getContext());
		Rect bounds = windowMetrics.getBounds();
		int widthInPixels = adViewHolder.getWidth();
		float paddingInPixels = Utils.dpToPxF(8f) + Utils.dpToPxF(8f);
		int widthInDpi = (int)((bounds.width() - paddingInPixels)  / getResources().getDisplayMetrics().density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), widthInDpi);
	}

	/**
	 * Reveals a pair of ad holders in two steps. First they become INVISIBLE, which gives them
	 * their space, while a 500 ms CHANGING transition on the linear layout moves the other content
	 * aside. When that transition ends, the layout's previous transition is restored and both
	 * holders fade in over 500 ms.
	 */
	private void animateAds(final ConstraintLayout adHolder1, final ConstraintLayout adHolder2) {
		LayoutTransition layoutTransition = new LayoutTransition();
		layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
		layoutTransition.setDuration(500);
		final ViewGroup finalLinearLayout = mLinearLayout;
		final LayoutTransition originalLayoutTransition = finalLinearLayout.getLayoutTransition();
		layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
			@Override
			public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

			}

			@Override
			public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
				finalLinearLayout.setLayoutTransition(originalLayoutTransition);
				Fade fadeTransition = new Fade(Fade.MODE_IN);
				fadeTransition.setDuration(500);
				TransitionManager.beginDelayedTransition(mLinearLayout, fadeTransition);
				adHolder1.setVisibility(View.VISIBLE);
				adHolder2.setVisibility(View.VISIBLE);
			}
		});
		adHolder1.setVisibility(View.INVISIBLE);
		adHolder2.setVisibility(View.INVISIBLE);
		// Installed after the visibility change but before the next layout pass, which is when
		// ViewGroup hands the layout change to the transition.
		finalLinearLayout.setLayoutTransition(layoutTransition);
	}

	/**
	 * The host activity must implement OnFragmentInteractionListener; attaching to any other
	 * context throws immediately.
	 */
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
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
		mListener = null;
	}

	/**
	 * These handlers only forward to the host; the debounce is applied in the click listeners set
	 * up in onCreateView, and the favourite item has none.
	 */
	private void onStatisticsButtonClick() {
		mListener.onStatisticsClicked();
	}

	private void onFavouriteMenuItemClick() {
		mListener.onFavouriteClicked();
	}

	private void onRemoveAdsMenuItemClick() {
		mListener.onRemoveAdsClicked();
	}

	/**
	 * Jumps the list so the given instant sits under the centre cursor. The target is clamped to
	 * the data range, from the first day's start to one second before the end of the last day. The
	 * adapter position is the number of whole days after the first day, and the pixel offset
	 * places that day's left edge so its time of day lands at the screen centre.
	 */
	public void scrollToDate(final Instant dateTarget, final boolean showDateTip) {
		Instant date;
	    if (dateTarget.isBefore(mLocationData.days.get(0).date)) {
			date = mLocationData.days.get(0).date;
        } else if (dateTarget.isAfter(mLocationData.days.get(mLocationData.days.size() - 1).date.plusSeconds(86399))) {
			date = mLocationData.days.get(mLocationData.days.size() - 1).date.plusSeconds(86399);
        } else {
			date = dateTarget;
        }

		// Positions assume one list item per day, counted from the first day's date.
		int smoothScrollToPosition = (int) Duration.between(mLocationData.days.get(0).date, date).toDays();
		final LocalDateTime dateTime = LocalDateTime.ofInstant(date, ZoneOffset.UTC);
		int totalSeconds = dateTime.getHour() * 3600 + dateTime.getMinute() * 60 + dateTime.getSecond();
		// Example: with a 1080 px screen and a target of 18:00, offsetInSeconds is 43200 - 64800 =
		// -21600, which gives -270 px. The day then starts 270 px left of the screen edge, and
		// 18:00 falls at 540 px, the centre.
		int offsetInSeconds = 43200 - totalSeconds;
		int offsetInPixels = Math.round((offsetInSeconds / 86400f) * mWidthPixels);

		int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
		int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();

		if (smoothScrollToPosition == firstVisibleItemPosition) {
			mRespondToOnLayoutChangeListener = true;
		}

		// Set on every call so the next layout change refreshes the readouts for the new position.
		mRespondToOnLayoutChangeListener = true;

		// Stops any fling or smooth scroll still running, which would otherwise carry the list
		// away from the jump target.
		mRecyclerView.stopScroll();

		mLinearLayoutManager.scrollToPositionWithOffset(smoothScrollToPosition, offsetInPixels);
	}

	private void OnGotoNowClicked() {
		GotoNow(true);
	}

	/**
	 * Converts the current moment to the location's wall-clock time using its zone id, which
	 * ZoneId.of must accept, and writes that wall-clock time as a UTC instant to match the day
	 * data. Example: at 02:00 UTC in a zone ten hours ahead, the target becomes 12:00 UTC on the
	 * same date.
	 */
	private void GotoNow(boolean showDateTip) {
		ZoneId zoneId = ZoneId.of(mLocation.windowsTimeZoneId);
		scrollToDate(ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS)
                        .withZoneSameInstant(zoneId)
                        .toLocalDateTime()
                        .toInstant(ZoneOffset.UTC),
                showDateTip);
	}

	/**
	 * Opens a date picker on the day currently shown, or on the device's local date before any day
	 * has been shown. The picked date becomes noon UTC of that day, which scrollToDate then places
	 * under the cursor.
	 */
	private void OnGotoDateClicked() {
		DatePickerDialog.OnDateSetListener dpl = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// DatePicker months start at 0, hence month + 1.
				Instant moveToDate = LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay().toInstant(ZoneOffset.UTC).plusSeconds(43200);
				TideLocationFragment.this.scrollToDate(moveToDate, true);
			}
		};

		LocalDateTime showDateTime;
		if (mDayIndex != -1) {
			Day currentDay = mLocationData.days.get(mDayIndex);
			showDateTime = LocalDateTime.ofInstant(currentDay.date, ZoneOffset.UTC);
		} else {
			showDateTime = LocalDateTime.now();
		}

		DatePickerDialog dpd = new DatePickerDialog(getActivity(), dpl, showDateTime.getYear(), showDateTime.getMonthValue() - 1, showDateTime.getDayOfMonth());
		dpd.show();
	}

	/**
	 * Finds the day page under the screen centre, turns the centre position into an instant and
	 * refreshes every readout from it. It reads only the layout manager, so the layout listener
	 * can call it with a null view and dummy deltas.
	 */
	private void OnRecyclerViewScrolled(@Nullable RecyclerView rv, int dx, int dy) {
		Instant chosenDate;

		int firstVisibleDay = mLinearLayoutManager.findFirstVisibleItemPosition();
		TideDayConstraintLayout dayLayout = (TideDayConstraintLayout)mLinearLayoutManager.findViewByPosition(firstVisibleDay);
		int left = dayLayout.getLeft();
		// If the first visible page's left edge is more than half a screen off to the left, the
		// centre lies in the next page. Example: on a 1080 px screen a left edge of -600 is past
		// -540, so page first+1 is used.
		if (left < -(mWidthPixels / 2)) {
			dayLayout = (TideDayConstraintLayout)mLinearLayoutManager.findViewByPosition(firstVisibleDay + 1);
			left = dayLayout.getLeft();
		}

		// The page's own data and day index are used, so the readouts match what that page was
		// bound with.
		Instant day0Date = dayLayout.mLocationData.days.get(dayLayout.mDayIndex).date;
		float rightPixels = ((float) mWidthPixels / 2) - left;
		float proportionalRight = rightPixels / mWidthPixels;
		// Example: on a 1080 px screen with the page's left edge at -270, the centre is 810 px
		// into the page, which is 0.75 of a day or 1080 minutes, so the chosen time is 18:00; this
		// is the inverse of the offset in scrollToDate.
		float proportionalMinutes = proportionalRight * 1440;
		int roundedMinutes = Math.round(proportionalMinutes);
		chosenDate = day0Date.plusSeconds(roundedMinutes * 60);

		mLastScrolledToInstant = chosenDate;
		// Read back as UTC so the printed time is the location's wall-clock time.
		LocalDateTime chosenDateTime = LocalDateTime.ofInstant(chosenDate, ZoneOffset.UTC);

		String dateText = chosenDateTime.format(dayDateTimeFormatter);
		mDateTextView.setText(dateText);

		// Height at the chosen instant plus the nearest high and low events before and after it,
		// taken from the page's data.
		HeightEventsEvents heightEventsEvents = TideUtils.getHeightPreviousEventsAndNextEventsForDate(
				chosenDate,
				dayLayout.mLocationData,
				dayLayout.mDayIndex);

		String timeText = chosenDateTime.format(timeFormatter);
		// The cursor receives the data's minimum and maximum tide heights along with the height at
		// the chosen instant.
		mCursorView.setHeightAndTime(heightEventsEvents.height, timeText, dayLayout.mLocationData.minimumTideHeight, dayLayout.mLocationData.maximumTideHeight);

		String nextHighEventText = "";
		if (heightEventsEvents.nextHighEvent != null) {
			// Whole hours first, then the leftover whole minutes. Example: 5430 s gives 1 hr and
			// 30 mins ("... in 1 hr 30 mins"); 1800 s gives 0 hours, so only "30 mins" is shown.
			long totalSeconds = Duration.between(chosenDate, heightEventsEvents.nextHighEvent.date).getSeconds();
			long hours = totalSeconds / 3600;
			long minutes = totalSeconds / 60 - hours * 60;
			nextHighEventText = heightEventsEvents.getFormattedDeltaForNextHighEvent() +
					" in " +
					(hours != 0
							? hours +
							(hours != 1 ? " hrs " : " hr ")
							: "") +
					minutes +
					(minutes != 1 ? " mins" : " min"); }
		// A missing event gives empty text, colour 0 and no click listener; otherwise the colour
		// follows the event's name, with the high colour for "h".
		setTextAndColorAndListener(
				mNextHighTideDurationButton,
				heightEventsEvents.nextHighEvent != null ? heightEventsEvents.nextHighEvent.date : null,
				nextHighEventText,
						heightEventsEvents.nextHighEvent != null ? heightEventsEvents.nextHighEvent.name.equals("h") ? miOSHighTideColor : miOSLowTideColor : 0);

		String nextLowEventText = "";
		if (heightEventsEvents.nextLowEvent != null) {
			long totalSeconds = Duration.between(chosenDate, heightEventsEvents.nextLowEvent.date).getSeconds();
			long hours = totalSeconds / 3600;
			long minutes = totalSeconds / 60 - hours * 60;
			nextLowEventText = heightEventsEvents.getFormattedDeltaForNextLowEvent() +
					" in " +
					(hours != 0
							? hours +
							(hours != 1 ? " hrs " : " hr ")
							: "") +
					minutes +
					(minutes != 1 ? " mins" : " min"); }
		setTextAndColorAndListener(
				mNextLowTideDurationButton,
				heightEventsEvents.nextLowEvent != null ? heightEventsEvents.nextLowEvent.date : null,
				nextLowEventText,
						heightEventsEvents.nextLowEvent != null ? heightEventsEvents.nextLowEvent.name.equals("h") ? miOSHighTideColor : miOSLowTideColor : 0);

		String previousHighEventText = "";
		if (heightEventsEvents.previousHighEvent != null) {
			// Previous events are measured from the event up to the chosen instant, so the text
			// reads "... ago".
			long totalSeconds = Duration.between(heightEventsEvents.previousHighEvent.date, chosenDate).getSeconds();
			long hours = totalSeconds / 3600;
			long minutes = totalSeconds / 60 - hours * 60;
			previousHighEventText =
					heightEventsEvents.getFormattedDeltaForPreviousHighEvent() +
							" " +
							(hours != 0
									? hours +
									(hours != 1 ? " hrs " : " hr ")
									: "") +
							minutes +
							(minutes != 1 ? " mins ago" : " min ago"); }
		setTextAndColorAndListener(
				mPreviousHighTideDurationButton,
				heightEventsEvents.previousHighEvent != null ? heightEventsEvents.previousHighEvent.date : null,
				previousHighEventText,
						heightEventsEvents.previousHighEvent != null ? heightEventsEvents.previousHighEvent.name.equals("h") ? miOSHighTideColor : miOSLowTideColor : 0);

		String previousLowEventText = "";
		if (heightEventsEvents.previousLowEvent != null) {
			long totalSeconds = Duration.between(heightEventsEvents.previousLowEvent.date, chosenDate).getSeconds();
			long hours = totalSeconds / 3600;
			long minutes = totalSeconds / 60 - hours * 60;
			previousLowEventText =
					heightEventsEvents.getFormattedDeltaForPreviousLowEvent() +
							" " +
							(hours != 0
									? hours +
									(hours == 1 ? " hr " : " hrs ")
									: "") +
							minutes +
							(minutes != 1 ? " mins ago" : " min ago"); }
		mPreviousLowTideDurationButton.setText(previousLowEventText);
		mPreviousLowTideDurationButton.setTextColor(heightEventsEvents.previousLowEvent != null ? heightEventsEvents.previousLowEvent.name.equals("h") ? miOSHighTideColor : miOSLowTideColor : 0);
		setTextAndColorAndListener(
				mPreviousLowTideDurationButton,
				heightEventsEvents.previousLowEvent != null ? heightEventsEvents.previousLowEvent.date : null,
				previousLowEventText,
						heightEventsEvents.previousLowEvent != null ? heightEventsEvents.previousLowEvent.name.equals("h") ? miOSHighTideColor : miOSLowTideColor : 0);

		// The tables are refilled only when the centre moves to another day, which is also the
		// only time the purchase-panel check runs.
		if (dayLayout.mDayIndex != mDayIndex) {
			Day day = dayLayout.mLocationData.days.get(dayLayout.mDayIndex);
			setTideEvents(day);
			setRiseSet(day);
			setMoons(day);

			// Reaching the day in mMaximumDate shows the purchase panel and moves the motion
			// layout to its end state; any other day hides the panel. While mMaximumDate is null,
			// the panel is not changed here.
			if (mMaximumDate != null) {
				if (chosenDate.truncatedTo(ChronoUnit.DAYS).equals(mMaximumDate)) {
					setIAPVisible(true);
					mMotionLayout.transitionToEnd();
				} else {
					setIAPVisible(false);
				}
			}

			mDayIndex = dayLayout.mDayIndex;
		}
	}

	/**
	 * Cross-fades between the location view and the purchase panel over one second. Fill-after
	 * keeps the final alpha, but the animations change only drawing, so the end listeners fix z
	 * order and enabled state: the view that faded in is brought to the front with the drawer
	 * handle above it. mIAPVisible flips as the fade starts, so a second call with the same value
	 * does nothing.
	 */
	private void setIAPVisible(boolean visible) {
		if (visible && ! mIAPVisible) {

			Animation aninFadeIn = new AlphaAnimation(0f, 1f);
			aninFadeIn.setInterpolator(new DecelerateInterpolator());
			long ms = 1000;
			aninFadeIn.setDuration(ms);
			aninFadeIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mScrollViewIAP.bringToFront();
					mScrollViewIAP.setEnabled(true);
					mDrawerView.bringToFront();

					// SKU details are queried only on the first reveal.
					if (! mRequestedIAPSKUs) {
						mIAPFragment.querySkuDetailsAsync();
						mRequestedIAPSKUs = true;
					}

					// Half a second after the reveal, both the panel and the tip list scroll back
					// to the top.
					Handler handler = new Handler(Looper.getMainLooper());
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							mScrollViewIAP.smoothScrollTo(0, 0);
							mIAPFragment.smoothScrollTipBenefitsToTop();
						}
					}, 500);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});

			Animation aninFadeOut = new AlphaAnimation(1f, 0f);
			aninFadeOut.setInterpolator(new AccelerateInterpolator());
			aninFadeOut.setDuration(ms);
			aninFadeOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mScrollViewLocation.setEnabled(false);
					// The statistics button is disabled while the panel covers the location view
					// and re-enabled when the panel goes away.
					setStatisticsButtonEnabled(false);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			mScrollViewIAP.startAnimation(aninFadeIn);
			// Fill-after is set just after starting the animation; it still takes effect because
			// the animation begins on the next frame.
			aninFadeIn.setFillAfter(true);
			mScrollViewLocation.startAnimation(aninFadeOut);
			aninFadeOut.setFillAfter(true);

			mIAPVisible = true;
		}

		if (! visible && mIAPVisible) {
			Animation aninFadeIn = new AlphaAnimation(0f, 1f);
			aninFadeIn.setInterpolator(new DecelerateInterpolator());
			long ms = 1000;
			aninFadeIn.setDuration(ms);
			aninFadeIn.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mScrollViewLocation.bringToFront();
					mScrollViewLocation.setEnabled(true);
					setStatisticsButtonEnabled(true);
					mDrawerView.bringToFront();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			Animation aninFadeOut = new AlphaAnimation(1f, 0f);
			aninFadeOut.setInterpolator(new AccelerateInterpolator());
			aninFadeOut.setDuration(ms);
			aninFadeOut.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mScrollViewIAP.setEnabled(false);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});

			mScrollViewLocation.startAnimation(aninFadeIn);
			aninFadeIn.setFillAfter(true);
			mScrollViewIAP.startAnimation(aninFadeOut);
			aninFadeOut.setFillAfter(true);

			mIAPVisible = false;
		}
	}

	private void setStatisticsButtonEnabled(boolean enabled) {
		mStatisticsButton.setEnabled(enabled);
	}



	/**
	 * Fills one row per event of the day and shows its table rows, then hides the rows of the
	 * remaining positions. Example: with three events, positions 0 to 2 are filled, rows 1 and 2
	 * are shown and rows 3 and 4 are hidden.
	 */
	private void setTideEvents(final Day day) {
		int i;
		for (i = 0; i < day.events.size(); i++) {
			Event event = day.events.get(i);
			int textColor = event.name.equals("h") ? miOSHighTideColor : miOSLowTideColor;

			setTextAndColorAndListener(mTideEventButtons[i][0], event.date, event.getFormattedHL(), textColor);
			setTextAndColorAndListener(mTideEventButtons[i][1], event.date, timeFormatter, textColor);
			setTextAndColorAndListener(mTideEventButtons[i][2], event.date, event.getFormattedHeight(), textColor);

			// Position 0 has no stored rows.
			if (i > 0) {
				mTideEventTableRows[i][0].setVisibility(View.VISIBLE);
				mTideEventTableRows[i][1].setVisibility(View.VISIBLE);
			}
		}
		while (i < mTideEventButtons.length) {
			mTideEventTableRows[i][0].setVisibility(View.GONE);
			mTideEventTableRows[i][1].setVisibility(View.GONE);
			i++;
		}
	}

	/**
	 * Each time comes from the day and is formatted with timeFormatter; a null time leaves its
	 * button empty and without a listener.
	 */
	private void setRiseSet(final Day day) {
		setTextAndColorAndListener(mMorningAstronomicalTwilightButton, day.morningAstronomicalTwilight, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mEveningAstronomicalTwilightButton, day.eveningAstronomicalTwilight, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mMorningNauticalTwilightButton, day.morningNauticalTwilight, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mEveningNauticalTwilightButton, day.eveningNauticalTwilight, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mMorningTwilightButton, day.morningTwilight, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mEveningTwilightButton, day.eveningTwilight, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mSunriseButton, day.sunrise, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mSunsetButton, day.sunset, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mMoonriseButton, day.moonrise, timeFormatter, mPrimaryColorDark);
		setTextAndColorAndListener(mMoonsetButton, day.moonset, timeFormatter, mPrimaryColorDark);
	}

	/**
	 * The previous and next moon phase indices select both the image and the name from the arrays
	 * filled in onCreateView.
	 */
	private void setMoons(final Day day) {
		mPreviousMoonImageView.setImageDrawable(mMoonDrawables[day.previousMoonEvent]);
		mPreviousMoonEventTextView.setText(mMoonPhases[day.previousMoonEvent]);
		setTextAndColorAndListener(mPreviousMoonDateButton, day.previousMoonDate, moonDateTimeFormatter, mPrimaryColorDark);
		mNextMoonImageView.setImageDrawable(mMoonDrawables[day.nextMoonEvent]);
		mNextMoonEventTextView.setText(mMoonPhases[day.nextMoonEvent]);
		setTextAndColorAndListener(mNextMoonDateButton, day.nextMoonDate, moonDateTimeFormatter, mPrimaryColorDark);
	}

	/**
	 * Formats the instant as UTC wall-clock time, or uses empty text when the instant is null.
	 */
	private void setTextAndColorAndListener(androidx.appcompat.widget.AppCompatButton button, final Instant date, final DateTimeFormatter formatter, final int textColor) {
		setTextAndColorAndListener(button, date, date != null ? LocalDateTime.ofInstant(date, ZoneOffset.UTC).format(formatter) : "", textColor);
	}

	/**
	 * Buttons are reused for every day, so the listener is replaced each time and removed when
	 * there is no time; a tap scrolls the chart to that time.
	 */
	private void setTextAndColorAndListener(androidx.appcompat.widget.AppCompatButton button, final Instant date, final String text, final int textColor) {
		button.setText(text);
		button.setTextColor(textColor);
		if (date != null) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					scrollToDate(date, true);
				}
			});
		} else {
			button.setOnClickListener(null);
		}
	}

	/**
	 * Updates the star for favourite changes made after the view was created.
	 */
	public void favouriteAdded() {
		mFavouriteMenu.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_white_baseline_star_24px, null));
	}

	public void favouriteRemoved() {
		mFavouriteMenu.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_white_baseline_star_border_24px, null));
	}

	/**
	 * Applies only the first purchase: reloads the data and maximum date from the model, hides the
	 * remove-ads item, rebinds the adapter, closes the purchase panel and the drawer, and hides
	 * every ad holder. The work is posted to the UI thread because it touches views; the loaded
	 * ads themselves are released in onDestroy.
	 */
	@Override
	public void onPurchaseUpdated(String sku) {
		final String finalSku = sku;
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (! mAnyTipIsPurchased) {
					mLocationData = Application.getModel().mSelectedLocationData;
					mMaximumDate = Application.getModel().mSelectedLocationDataMaximumDate;
					mAnyTipIsPurchased = true;
					mIAPFragment.onPurchaseUpdated(finalSku);
					mRemoveAdsMenu.setVisible(false);
					TideLocationFragmentRecyclerViewAdapter tideLocationFragmentRecyclerViewAdapter = (TideLocationFragmentRecyclerViewAdapter) mRecyclerView.getAdapter();
					tideLocationFragmentRecyclerViewAdapter.setLocationData(mLocationData);
					tideLocationFragmentRecyclerViewAdapter.notifyDataSetChanged();
					if (mIAPVisible) {
						setIAPVisible(false);
					}
					mMotionLayout.transitionToStart();
					mNativeAdHolder1S.setVisibility(View.GONE);
					mNativeAdHolder1M.setVisibility(View.GONE);
					mNativeAdHolder2.setVisibility(View.GONE);
					mBannerAdHolder1.setVisibility(View.GONE);
					mBannerAdHolder2.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void rewardedAdReadyStatusChanged(boolean ready) {
		mIAPFragment.rewardedAdReadyStatusChanged(ready);
	}

	/**
	 * Same data refresh as after a purchase, but without marking a tip as purchased, so ads stay.
	 * It touches views directly, so it must be called on the main thread.
	 */
	public void onUserEarnedReward() {
		mLocationData = Application.getModel().mSelectedLocationData;
		mMaximumDate = Application.getModel().mSelectedLocationDataMaximumDate;
		TideLocationFragmentRecyclerViewAdapter tideLocationFragmentRecyclerViewAdapter = (TideLocationFragmentRecyclerViewAdapter) mRecyclerView.getAdapter();
		tideLocationFragmentRecyclerViewAdapter.setLocationData(mLocationData);
		tideLocationFragmentRecyclerViewAdapter.notifyDataSetChanged();
		if (mIAPVisible) {
			setIAPVisible(false);
		}
		mMotionLayout.transitionToStart();
	}

	/**
	 * Contract the host activity must fulfil; onDataRequested reports back through the given
	 * listener, and a complete call there triggers refreshForUpdatedData.
	 */
	public interface OnFragmentInteractionListener {
		void onDataRequested(String locationId, IDataRequestListener listener);
		void onRemoveAdsClicked();
		void onFavouriteClicked();
		void onStatisticsClicked();
	}
}
