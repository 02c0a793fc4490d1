/*
 * Plays a product as a timed story: each image in product.imageUrls is shown for 3000 ms while its
 * own progress bar fills, then the next image loads, and after the last image the listener is
 * asked for the next page. onCreateView builds one bar per image, loads the first image and
 * creates the countdown timer. loadImage starts that timer once Picasso has drawn the image, and
 * the timer's onFinish calls showNext. A touch on the pager area pauses the timer; a short tap
 * steps forward or back, and a hold resumes through startTimer. setUserVisibleHint rewinds the
 * story when this page becomes visible and stops the timer when it is hidden.
 */
package app.account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenlerel.app.R;
import com.fenlerel.app.layouts.RoundCornerProgressBar;
import com.fenlerel.app.model.ProductInfo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductStoryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * One bar per entry of product.imageUrls, in the same order, so imageIndex is also the index
     * of the bar being filled; the list stays empty when imageUrls is null.
     */
    ArrayList<RoundCornerProgressBar> progressBars = new ArrayList<>();
    private ProductInfo product;
    int position;
    String iconUrl;
    ViewPager viewPager;

    Handler handler2 = new Handler();
    StoryListener listener;

    /**
     * In the onCreateView timer this holds the milliseconds still remaining, not the time passed;
     * startTimer reads it as the point to resume from.
     */
    long elapsedTime;
    CountDownTimer timer;
    /**
     * Remaining time captured when startTimer rebuilds the timer; 3000 stands for a full,
     * unstarted slot.
     */
    long resumeOffset;

    /**
     * Time of the last ACTION_DOWN, used to tell a tap under 150 ms from a hold.
     */
    long touchDownTime;

    /**
     * Index of the image on screen and of its progress bar.
     */
    int imageIndex = 0;
    ImageView productImage;

    /**
     * Shows an image with the logo as placeholder and, only when the load succeeds, starts the
     * countdown from a full 3000 ms, so download time is not taken from the image's display time;
     * an empty URL is ignored and then the timer is not started.
     */
    private void loadImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return;
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.mipmap.pw_logo_blue_white)
                .into(productImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // onCreateView calls loadImage before it creates the timer, so this check
                        // covers a load that completes before then.
                        if (timer != null) {
                            timer.start();
                        }
                        //preload next image
                        if (product.imageUrls != null && imageIndex< product.imageUrls.size() - 1) {
                            String nextImageUrl = product.imageUrls.get(imageIndex + 1);
                            preloadImage(nextImageUrl);

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /**
     * Preloads an image so it is ready when it is shown.
     * @param imageUrl
     */
    private void preloadImage(String imageUrl) {
if (TextUtils.isEmpty(imageUrl)) return;
        Picasso.get()
                .load(imageUrl)
        .fetch();
    }
    /**
     * The keys PRODUCT, icon and num must match those read in onCreate; num becomes position, this
     * page's index in the host ViewPager.
     */
    public static ProductStoryFragment newInstance(ProductInfo productInfo, String iconUrl, int num) {
        ProductStoryFragment f = new ProductStoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("PRODUCT", productInfo);
        args.putString("icon", iconUrl);
        args.putInt("num", num);
        f.setArguments(args);
        return f;
    }

    /**
     * Rewinds to the first image: clears every bar, resets the timing fields and reloads the first
     * image, or the thumbnail when there are no imageUrls; that load restarts the timer. It uses
     * timer and product, so it throws when called before onCreateView has run, which
     * setUserVisibleHint handles with a retry.
     */
    private void resetStories() {
        imageIndex = 0;
        for (int progressBarIndex = 0; progressBarIndex < progressBars.size(); progressBarIndex++) {
            RoundCornerProgressBar progressBarObject = progressBars.get(progressBarIndex);
            progressBarObject.setProgress(0);
        }
        elapsedTime = 0;
        resumeOffset = 3000;
        // Stops the old image's countdown so it cannot finish and advance while the first image
        // loads.
        timer.cancel();
        if (product.imageUrls != null && product.imageUrls.size() > 0) {
            loadImage(product.imageUrls.get(0));
        } else {
            loadImage(product.thumbnail);
        }
    }

    /**
     * Advances one image. With three images at imageIndex 1, it becomes 2, bar 1 is filled and
     * image 2 loads; from imageIndex 2 it becomes 3, past the list, so the listener is asked for
     * page position + 1.
     */
    public void showNext() {
        imageIndex++;
        if (product.imageUrls != null && imageIndex < product.imageUrls.size()) {
            // Fills the bar of the image being left, since a tap can skip ahead before the timer
            // reaches 100.
            RoundCornerProgressBar progressBarObject = progressBars.get(imageIndex - 1);
            progressBarObject.setProgress(100);
            elapsedTime = 0;
            resumeOffset = 3000;
            loadImage(product.imageUrls.size() > imageIndex ? product.imageUrls.get(imageIndex) : null);
        }
        else {
            //move to next product collection story
            if (listener != null) {
                //reset image index
                imageIndex = 0;
                // imageIndex is reset only when a listener exists; otherwise it stays past the end
                // and updateProgress ignores further ticks.
                listener.onPageRequested(position + 1);
            }
        }
    }

    /**
     * Steps back one image, clearing the current bar so it shows as unplayed; on the first image
     * it asks the listener for page position - 1 instead.
     */
    public void showPrevious() {
        if (imageIndex > 0) {
            RoundCornerProgressBar progressbar = progressBars.get(imageIndex);
            progressbar.setProgress(0);
            imageIndex--;
            loadImage(product.imageUrls.size() > imageIndex ? product.imageUrls.get(imageIndex) : null);
            elapsedTime = 0;
            resumeOffset = 3000;
        } else {
            //load previous story
            if (listener != null) {
                listener.onPageRequested(position - 1);
            }
        }
    }

    /**
     * Rebuilds the countdown so a paused image resumes where it stopped. Example: paused with 1800
     * ms remaining, resumeOffset becomes 1800; at the first tick of the new 3000 ms timer
     * elapsedTime is 3000 - 1200 = 1800, which is 40 percent, and at 1200 ms remaining elapsedTime
     * reaches 0, which is 100 percent.
     */
    public void startTimer() {
        resumeOffset = elapsedTime;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(3000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (viewPager.getCurrentItem() == position) {
                    elapsedTime = millisUntilFinished - (3000 - resumeOffset);
                    double percentage = (3000 - elapsedTime) / (float) 3000;
                    percentage = percentage * 100;
                    if (percentage >= 100) {
                        // A cancelled CountDownTimer does not call onFinish, so it is called here
                        // to advance once the resumed slot is used up, 1200 ms before the timer
                        // itself would end in the example above.
                        timer.cancel();
                        timer.onFinish();
                    }
                    updateProgress((float) percentage);
                } else {
                    // Another page is showing, so this page stops counting and clears its current
                    // bar.
                    timer.cancel();
                    updateProgress(0f);
                }
            }

            @Override
            public void onFinish() {
                showNext();
            }
        }.start();
    }

    /**
     * The store logo reports the product's storeSlug; the name and the shop-now button report the
     * product. Nothing is sent without a listener.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.prod_store_img) {
            if (listener != null) {
                listener.onStoreClick(product.storeSlug, position);
                return;
            }
        }
        if (listener != null)
            listener.onProductClick(product, position);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            product = (ProductInfo) getArguments().getSerializable("PRODUCT");
            position = getArguments().getInt("num");
            iconUrl = getArguments().getString("icon");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_product_collection_story, container, false);
        LinearLayout progressLayout = mainView.findViewById(R.id.layout_secondary_progress);
        // one progress bar per image

        if (product.imageUrls != null) {
            for (int imageIndex = 0; imageIndex < product.imageUrls.size(); imageIndex++) {
                // Height is 4 px and weight 1, so the bars share the row width equally.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4, 1);
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) inflater.inflate(R.layout.layout_progress_bar_insta, container, false);
                progressBar.setProgress(0);
                progressBar.setPadding(5, 0, 5, 0);
                progressBar.setLayoutParams(layoutParams);
                progressLayout.addView(progressBar);
                progressBars.add(progressBar);
            }
        }

        ImageView prodThumb = mainView.findViewById(R.id.prod_thumb);
        productImage = mainView.findViewById(R.id.prod_image);
        TextView prodName = mainView.findViewById(R.id.prod_name);
        prodName.setOnClickListener(this);
        ImageView storeImage = mainView.findViewById(R.id.prod_store_img);
        storeImage.setOnClickListener(this);
        mainView.findViewById(R.id.prod_shop_now).setOnClickListener(this);

        Picasso.get()
                .load(TextUtils.isEmpty(iconUrl) ? product.thumbnail : iconUrl)  //icon url is preferred over the product thumbnail
                .into(prodThumb);
        if (product.imageUrls != null && product.imageUrls.size() > 0) {
            loadImage(product.imageUrls.get(0));
        } else {
            loadImage(product.thumbnail);
        }
        Picasso.get()
                .load(product.logo)
                .into(storeImage);
        prodName.setText(product.name);
        TextView discount = mainView.findViewById(R.id.prod_discount_val);
        ImageView priceBox = mainView.findViewById(R.id.prod_price_box);
        ImageView mrpBox = mainView.findViewById(R.id.prod_mrp_box);
        TextView mrp = mainView.findViewById(R.id.prod_mrp_val);
        TextView price = mainView.findViewById(R.id.prod_price_val);
        TextView cashBackVal = mainView.findViewById(R.id.prod_cashback);
        if (!TextUtils.isEmpty(product.cashbackTitle))
            cashBackVal.setText(Html.fromHtml(product.cashbackTitle));
        else cashBackVal.setVisibility(View.GONE);
        discount.setText(String.valueOf(product.discount));
        price.setText(getString(R.string.rs) + " " + product.dealPrice);
        mrp.setText(" " + getString(R.string.rs) + " " + product.mrp + " ");
        mrpBox.setColorFilter(Color.parseColor("#FDD331"));
        priceBox.setColorFilter(Color.parseColor("#294459"));
        // Without a discount the discount views are hidden; INVISIBLE keeps the MRP's space so the
        // price does not shift.
        if (product.discount < 1) {
            mainView.findViewById(R.id.prod_discount_box).setVisibility(View.GONE);
            discount.setVisibility(View.GONE);
            mrp.setVisibility(View.INVISIBLE);
            mrpBox.setVisibility(View.INVISIBLE);
        }
        // Looked up in the host activity under the id container, so the host must provide it; the
        // timers compare its current item with position.
        viewPager = getActivity().findViewById(R.id.container);
        // First timer for the current image, ticking every 10 ms; with 750 ms remaining the bar
        // shows (3000 - 750) / 3000 = 75 percent.
        timer = new CountDownTimer(3000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (viewPager.getCurrentItem() == position) {
                    elapsedTime = millisUntilFinished;
                    double percentage = ((3000 - millisUntilFinished) / (float) 3000);
                    percentage = percentage * 100;
                    updateProgress((float) percentage);
                } else {
                    timer.cancel();
                    updateProgress(0f);
                }
            }

            @Override
            public void onFinish() {
                showNext();
            }
        };
        View linearLayout2 = mainView.findViewById(R.id.linearLayoutPager);
        linearLayout2.setOnTouchListener(new View.OnTouchListener() {
            int downX = -1, downY = -1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Holding a finger on the image pauses the story.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    touchDownTime = System.currentTimeMillis();
                    timer.cancel();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap lasts under 150 ms and lifts at the same whole pixel where it went
                    // down. On a 1080 px wide screen a tap at x 300 gives 0.28 and goes back; taps
                    // right of 324 px go forward.
                    if (System.currentTimeMillis() - touchDownTime < 150 && downX == (int) event.getX() && downY == (int) event.getY()) {
                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        int screenWidth = displaymetrics.widthPixels;
                        float clickPosition = (float) downX / screenWidth;
                        if (clickPosition > 0.3) {
                            showNext();
                        } else {
                            showPrevious();
                        }
                    } else {
                        //resume progress bar where it was
                        startTimer();
                    }
                }
                // Consuming every event keeps ACTION_UP coming to this listener after ACTION_DOWN.
                return true;
            }
        });
        return mainView;
    }

    /**
     * Stops the countdown so it cannot advance the story while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            try {
                resetStories();
            } catch (Exception ex) {
                // retry after a short delay
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetStories();
                    }
                }, 1000);
            }
        } else {
            if (timer != null) {
                timer.cancel();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Ignores indexes without a bar, which happens when the product has no imageUrls or imageIndex
     * has gone past the last image.
     */
    private void updateProgress(float percent) {
        if (imageIndex >= progressBars.size()) return;
        RoundCornerProgressBar progress = progressBars.get(imageIndex);
        progress.setProgress(percent);
    }

    /**
     * Implemented by the host to change pages and handle clicks; storyNum is the position given to
     * newInstance, and pageNum is that position plus or minus one.
     */
    public static interface StoryListener {
        void onPageRequested(int pageNum);

        void onProductClick(ProductInfo productInfo, int storyNum);

        void onStoreClick(String storeSlug, int storyNum);
    }

    @Override
    public String getScreenName() {
        return "ProductStoryFragment";
    }

    public void setListener(StoryListener listener) {
        this.listener = listener;
    }

}
