/*
 * Tip purchase screen with three in-app purchase buttons, a restore purchases button, a
 * rewarded-ad button and a RecyclerView list. onCreateView binds the widgets, greys out the three
 * ticks and hides the purchase and restore buttons. querySkuDetailsAsync then asks MainActivity's
 * IAP helper for the three SKUs in mSKUs. onSkuDetailsResponse fills each button with its title
 * and price, reveals it and sets its state from Utils.getIsTipPurchased, and onPurchaseUpdated
 * marks a single SKU as bought. Both callbacks map a SKU to its widgets by its index in mSKUs and
 * post view changes to the UI thread, so onCreateView must run first.
 */
package au.com.soltedex.tidetimesau.ui;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import au.com.soltedex.tidetimesau.Application;
import au.com.soltedex.tidetimesau.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class IAPFragment extends Fragment implements
        SkuDetailsResponseListener,
        IPurchaseUpdatedListener,
        IRewarededAdListener {
    private View mView;
    private RecyclerView mRecyclerView;
    private Button mRewardButton;
    private Button mIAP01Button;
    private Button mIAP02Button;
    private Button mIAP03Button;
    private Button mIAPRestoreButton;
    private ProgressBar mProgressBar01;
    private ProgressBar mProgressBar02;
    private ProgressBar mProgressBar03;
    private ProgressBar mProgressBar04;
    private ImageView mImageViewTick01;
    private ImageView mImageViewTick02;
    private ImageView mImageViewTick03;
    private TextView mTextBlurb;
    private TextView mTextPrompt1;
    /**
     * Order matters: index 0, 1 and 2 select the 01, 02 and 03 button, progress bar and tick in
     * both billing callbacks.
     */
    private ArrayList<String> mSKUs = new ArrayList<>();

    /**
     * The list is filled per instance, so every IAPFragment queries the same three SKU ids.
     */
    public IAPFragment() {
        mSKUs.add("ca_tides_tip_01");
        mSKUs.add("ca_tides_tip_02");
        mSKUs.add("ca_tides_tip_03");
    }

    public static IAPFragment newInstance() {
        IAPFragment fragment = new IAPFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v;
        // mView keeps the root view for startAnimation.
        v = inflater.inflate(R.layout.fragment_i_a_p, container, false);
        mView = v;

        mRewardButton = v.findViewById(R.id.rewardButton);
        {
            // The reward button starts in whatever state the rewarded ad is in right now; later
            // changes arrive through rewardedAdReadyStatusChanged.
            boolean isRewardedAdReady = MainActivity.getInstance().getIsRewardedAdReady();

            mRewardButton.setClickable(isRewardedAdReady);
            mRewardButton.setEnabled(isRewardedAdReady);

            setButtonEnabled(mRewardButton, isRewardedAdReady);

            mRewardButton.setOnClickListener(new View.OnClickListener() {
                                                 public void onClick(View _v) {
                                                     // Showing the ad is left entirely to MainActivity.
                                                     MainActivity.getInstance().onShowRewardedAd();
                                                 }
                                             }
            );
        }

        mIAP01Button = v.findViewById(R.id.iap01Button);
        mIAP02Button = v.findViewById(R.id.iap02Button);
        mIAP03Button = v.findViewById(R.id.iap03Button);
        mIAPRestoreButton = v.findViewById(R.id.iapRestoreButton);

        mProgressBar01 = v.findViewById(R.id.progressBar01);
        mProgressBar02 = v.findViewById(R.id.progressBar02);
        mProgressBar03 = v.findViewById(R.id.progressBar03);
        mProgressBar04 = v.findViewById(R.id.progressBar04);

        mImageViewTick01 = v.findViewById(R.id.imageViewTick01);
        mImageViewTick02 = v.findViewById(R.id.imageViewTick02);
        mImageViewTick03 = v.findViewById(R.id.imageViewTick03);

        mTextBlurb = v.findViewById(R.id.textBlurb);
        mTextPrompt1 = v.findViewById(R.id.textViewPrompt1);

        String message = getString(R.string.tip_prompt_option_1);
        // The prompt's two format arguments are filled with fixed English words.
        mTextPrompt1.setText(String.format(message,"seven", "twenty four hours"));

        mRecyclerView  = v.findViewById(R.id.recycler);
        Context context = v.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(new IAPFragmentRecyclerViewAdapter());

        // Grey out images and make buttons invisible until we have a workable list of SKU details
        // and the purchased status of each.
        setImageViewGreyedOut(mImageViewTick01);
        setImageViewGreyedOut(mImageViewTick02);
        setImageViewGreyedOut(mImageViewTick03);

        // onSkuDetailsResponse reveals each purchase button once that SKU's details arrive, and
        // reveals the restore button only after a successful response.
        mIAP01Button.setVisibility(View.INVISIBLE);
        mIAP02Button.setVisibility(View.INVISIBLE);
        mIAP03Button.setVisibility(View.INVISIBLE);
        mIAPRestoreButton.setVisibility(View.INVISIBLE);

        return v;
    }

    /**
     * Scrolls the list back to item 0. It does nothing if the fragment has no context or the list
     * has no layout manager.
     */
    public void smoothScrollTipBenefitsToTop() {
        Context c = getContext();
        if (c == null)
            return;

        // SNAP_TO_ANY lines item 0 up with whichever edge is nearer, or leaves it in place if it
        // is already fully visible, instead of forcing it to the top.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(c){
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_ANY;
            }
        };
        smoothScroller.setTargetPosition(0);

        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null)
            return;

        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Writes the height into the RecyclerView's current layout params object; mRecyclerView must
     * already be bound by onCreateView.
     */
    public void setRecyclerViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        layoutParams.height = height;
    }

    /**
     * Animates the whole root view saved in onCreateView.
     */
    public void startAnimation(Animation animation) {
        mView.startAnimation(animation);
    }

    /**
     * Switches all three purchase buttons and the restore button together, leaving the reward
     * button alone. setButtonEnabled also swaps each button's background tint.
     */
    public void setEnabled(boolean isEnabled) {
        mIAP01Button.setClickable(isEnabled);
        mIAP01Button.setEnabled(isEnabled);

        setButtonEnabled(mIAP01Button, isEnabled);

        mIAP02Button.setClickable(isEnabled);
        mIAP02Button.setEnabled(isEnabled);

        setButtonEnabled(mIAP02Button, isEnabled);

        mIAP03Button.setClickable(isEnabled);
        mIAP03Button.setEnabled(isEnabled);

        setButtonEnabled(mIAP03Button, isEnabled);

        mIAPRestoreButton.setClickable(isEnabled);
        mIAPRestoreButton.setEnabled(isEnabled);

        setButtonEnabled(mIAPRestoreButton, isEnabled);
    }

    /**
     * Unlike INVISIBLE, GONE also frees the space the views take up in the layout.
     */
    public void setRewardedVisibility(boolean isVisible) {
        if (isVisible) {
            mRewardButton.setVisibility(View.VISIBLE);
            mTextPrompt1.setVisibility(View.VISIBLE);
        } else {
            mRewardButton.setVisibility(View.GONE);
            mTextPrompt1.setVisibility(View.GONE);
        }
    }

    public void rewardedAdReadyStatusChanged(boolean isReady) {
        mRewardButton.setClickable(isReady);
        mRewardButton.setEnabled(isReady);

        setButtonEnabled(mRewardButton, isReady);
    }

    /**
     * Results come back to onSkuDetailsResponse on this fragment, which writes to the views, so
     * call this only after onCreateView.
     */
    public void querySkuDetailsAsync() {
        MainActivity.getIAPHelper().querySkuDetailsAsync(mSKUs, this);
    }

    /**
     * A bought tip gets a disabled button and a full-colour tick. An unbought tip gets an enabled
     * button and a grey tick, so a tip cannot be bought twice from here.
     */
    private void setButtonAndImageViewPurchased(Button button, ImageView image, boolean isPurchased) {
        if (isPurchased) {
            setButtonEnabled(button, false);
            setImageViewNotGreyedOut(image);
        } else {
            setButtonEnabled(button, true);
            setImageViewGreyedOut(image);
        }
    }

    // The below code enables a easy means to set the buttons enables/disabled state and
    // automagically handle the button tint colour.
    private void setButtonEnabled(Button button, boolean enabled) {
        if (enabled) {
            button.setEnabled(true);
            // Colours come from the enabled_button and disabled_button colour resources, resolved
            // with the application context.
            ViewCompat.setBackgroundTintList(button,
                    ContextCompat.getColorStateList(Application.getContext(), R.color.enabled_button)
            );
        } else {
            button.setEnabled(false);
            ViewCompat.setBackgroundTintList(button,
                    ContextCompat.getColorStateList(Application.getContext(), R.color.disabled_button)
            );
        }
    }

    /**
     * Saturation 0 turns the tick into a greyscale image; setImageViewNotGreyedOut undoes this by
     * clearing the filter.
     */
    private static void setImageViewGreyedOut(ImageView imageView) {
        // Grey out the tick
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0);

        imageView.setColorFilter(new ColorMatrixColorFilter(m));
    }

    public static void setImageViewNotGreyedOut(ImageView imageView) {
        imageView.setColorFilter(null);
    }

    /**
     * Runs only when the response is OK, the list is non-empty and the fragment is still attached
     * (the answer can come after the user has left). Any other result is just logged, so the
     * buttons and progress bars stay as onCreateView left them.
     */
    public void onSkuDetailsResponse(
            BillingResult billingResult,
            List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        final FragmentActivity activity = getActivity();
        if (responseCode == BillingClient.BillingResponseCode.OK &&
                activity != null &&
                skuDetailsList != null &&
                !skuDetailsList.isEmpty()) {
            // Set up the IAP buttons
            for (int i = 0; i < skuDetailsList.size(); i++) {
                SkuDetails skudetails = skuDetailsList.get(i);

                String sku = skudetails.getSku();
                // Keeps the text before the first "(" and trims it, so a title "Large tip (App
                // name)" gives "Large tip".
                String title = skudetails.getTitle().substring(0,
                        skudetails.getTitle().indexOf("(")
                ).trim();
                String price = skudetails.getPrice();

                // The billing callback is not assumed to run on the UI thread, so all view changes
                // are posted through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Button button = null;
                        ProgressBar progressBar = null;
                        ImageView imageView = null;

                        if (sku.equals(mSKUs.get(0))) {
                            button = mIAP01Button;
                            progressBar = mProgressBar01;
                            imageView = mImageViewTick01;
                        } else if (sku.equals(mSKUs.get(1))) {
                            button = mIAP02Button;
                            progressBar = mProgressBar02;
                            imageView = mImageViewTick02;
                        } else if (sku.equals(mSKUs.get(2))) {
                            button = mIAP03Button;
                            progressBar = mProgressBar03;
                            imageView = mImageViewTick03;
                        }

                        // Title and price go on two separate lines of the button.
                        button.setText(title + "\n" + price);
                        button.setVisibility(View.VISIBLE);
                        button.setOnClickListener(new View.OnClickListener() {
                                                      public void onClick(View _v) {
                                                          // Each button starts the purchase flow for the
                                                          // SkuDetails captured for it.
                                                          MainActivity.getIAPHelper()
                                                                  .launchBillingFlow(skudetails);
                                                      }
                                                  }
                        );
                        // The progress bar is hidden once the button has content.
                        progressBar.setVisibility(View.INVISIBLE);

                        // Purchased state comes from Utils, not from the billing response.
                        boolean isPurchased = Utils.getIsTipPurchased(sku);

                        setButtonAndImageViewPurchased(button, imageView, isPurchased);
                    }
                });
            }

            // Set up Restore Purchases button.... it doesn't need any data such as from SKU Query
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    mIAPRestoreButton.setVisibility(View.VISIBLE);
                    mIAPRestoreButton.setOnClickListener(new View.OnClickListener() {
                                                             public void onClick(View _v) {
                                                                 // Restore asks the IAP helper to query existing
                                                                 // purchases again.
                                                                 MainActivity.getIAPHelper()
                                                                         .queryPurchases();
                                                             }
                                                         }
                    );
                    // The fourth progress bar belongs to the restore button and is hidden as that
                    // button is revealed.
                    mProgressBar04.setVisibility(View.INVISIBLE);

                    // If all of the individual tips have already been purchased, leave this
                    // button disabled
                    if (Utils.getIsTipPurchased(mSKUs.get(0)) &&
                            Utils.getIsTipPurchased(mSKUs.get(1)) &&
                            Utils.getIsTipPurchased(mSKUs.get(2))
                    ) {
                        setButtonEnabled(mIAPRestoreButton, false);
                    }
                }
            });
        } else {
            Log.d("Store", billingResult.toString());
        }
    }

    /**
     * Marks the given SKU as bought without checking Utils. It then disables the restore button
     * once Utils reports all three as bought, and leaves progress bars and button text unchanged.
     */
    public void onPurchaseUpdated(String sku) {
        // Requires the fragment to be attached, since the view work is posted through
        // getActivity().
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Button button = null;
                ImageView imageView = null;

                if (sku.equals(mSKUs.get(0))) {
                    button = mIAP01Button;
                    imageView = mImageViewTick01;
                } else if (sku.equals(mSKUs.get(1))) {
                    button = mIAP02Button;
                    imageView = mImageViewTick02;
                } else if (sku.equals(mSKUs.get(2))) {
                    button = mIAP03Button;
                    imageView = mImageViewTick03;
                }

                // true is passed outright: the update itself is taken as proof of purchase.
                setButtonAndImageViewPurchased(button, imageView, true);

                // If all of the individual tips have been purchased, leave this button disabled.
                if (Utils.getIsTipPurchased(mSKUs.get(0)) &&
                        Utils.getIsTipPurchased(mSKUs.get(1)) &&
                        Utils.getIsTipPurchased(mSKUs.get(2))
                ) {
                    setButtonEnabled(mIAPRestoreButton, false);
                }
            }
        });
    }
}
