/*
 * Plays a seven-page tutorial on two pagers: a main pager of text pages that the user swipes, and
 * a secondary image pager that ignores touches and is moved to the same index whenever the main
 * page changes. onPageSelected updates the dot indicator, syncs the image pager and plays that
 * page's entrance animation once, with pageShown recording which pages have played. A
 * SwipeDetector on the root view also moves both pagers one page at a time. A click on the
 * done_btn view finishes the activity, first opening the checklist or main screen if the starting
 * intent asked for it. Between onStart and onStop an ExclusiveOfferView watches for offers and
 * opens their detail screen when one is tapped.
 */
package com.syrivel.courier.prod.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrivel.courier.prod.R;
import com.syrivel.courier.prod.common.NavHostActivity;
import com.syrivel.courier.prod.common.model.EJOModel;
import com.syrivel.courier.prod.common.ui.EJODetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.databinding.HomeScreenBase;
import app.databinding.LayoutExclusiveContainerBinding;

import app.config.AppFonts;
import app.config.AnalyticsTracker;
import app.config.CourierSession;
import app.config.ExclusiveOfferView;
import app.config.OfferClickListener;
import app.config.RealtimeClient;

import app.delivery.util.DeliveryUtils;

import swipe.SwipeDetector;

public class SCOnBoardingActivity extends EquipmentChecklistActivity {
    HomeScreenBase binding;
    /**
     * Seven dot ImageViews in page order, so index i is the dot for page i; filled by setupDots.
     */
    List dotViews;
    /**
     * Filled by the image pager's instantiateItem; an entry stays null until that page has been
     * created.
     */
    View[] pageViews;
    boolean openDeliveryOnStart;

    /**
     * One flag per page. Page 0 sets its own flag inside animatePage, and pages 1 to 6 get theirs
     * from onPageSelected after animating.
     */
    Boolean[] pageShown = new Boolean[]{false, false, false, false, false, false, false};
    /**
     * Written by selectDot and read by the swipe handler to find the neighbouring page.
     */
    int currentPage = 0;

    /**
     * Each case first hides its images, then shows them with a scale animation attached through
     * setAnimation, so they appear to grow in when the view is next drawn.
     */
    void animatePage(int position, View pageView) {
        Animation animScale;
        switch (position) {

            case 0: {

                // The flag is checked and set here for page 0, so any later call for page 0
                // returns at once.
                if (pageShown[0])
                    return;
                pageShown[position] = true;

                ImageView bluePin = pageView.findViewById(R.id.blue_pin);
                ImageView orangePin = pageView.findViewById(R.id.orange_pin);
                ImageView purplePin = pageView.findViewById(R.id.purple_pin);
                ImageView greenPin = pageView.findViewById(R.id.green_pin);
                ImageView alcolPin = pageView.findViewById(R.id.alcol_pin);
                ImageView pinkPin = pageView.findViewById(R.id.pink_pin);

                bluePin.setVisibility(View.GONE);
                orangePin.setVisibility(View.GONE);
                purplePin.setVisibility(View.GONE);
                greenPin.setVisibility(View.GONE);
                alcolPin.setVisibility(View.GONE);
                pinkPin.setVisibility(View.GONE);

                // A single Animation instance is shared by all six pins, so they scale together.
                animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up);

                bluePin.setVisibility(View.VISIBLE);
                bluePin.setAnimation(animScale);
                orangePin.setVisibility(View.VISIBLE);
                orangePin.setAnimation(animScale);

                orangePin.setVisibility(View.VISIBLE);
                purplePin.setAnimation(animScale);
                purplePin.setVisibility(View.VISIBLE);
                greenPin.setAnimation(animScale);
                greenPin.setVisibility(View.VISIBLE);
                alcolPin.setAnimation(animScale);
                alcolPin.setVisibility(View.VISIBLE);
                pinkPin.setAnimation(animScale);
                pinkPin.setVisibility(View.VISIBLE);
                break;
            }

            case 1:
            case 2:
            case 3:
            case 4: {

                // Pages 1 to 4 each animate one image, image1.
                if (pageShown[position])
                    return;

                ImageView image1 = pageView.findViewById(R.id.image1);
                image1.setVisibility(View.GONE);

                animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_fast);
                image1.setVisibility(View.VISIBLE);
                image1.setAnimation(animScale);
                break;
            }

            case 5: {

                if (pageShown[position])
                    return;

                ImageView image1 = pageView.findViewById(R.id.image1);
                ImageView image2 = pageView.findViewById(R.id.image2);
                ImageView image3 = pageView.findViewById(R.id.image3);
                ImageView image4 = pageView.findViewById(R.id.image4);

                image1.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                // image4 stays visible without animation, while images 1 to 3 share one scale
                // animation.
                image4.setVisibility(View.VISIBLE);

                animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_fast);
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.VISIBLE);

                image1.setAnimation(animScale);
                image2.setAnimation(animScale);
                image3.setAnimation(animScale);
                break;
            }

            case 6: {

                if (pageShown[position])
                    return;

                // The last page animates only image2.
                ImageView image2 = pageView.findViewById(R.id.image2);
                image2.setVisibility(View.GONE);

                animScale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_fast);
                image2.setVisibility(View.VISIBLE);
                image2.setAnimation(animScale);
                break;
            }
        }
    }

    /**
     * Builds the layout name from the page index plus one, so page 0 loads
     * "layout_images_onboarding1" and page 6 loads "layout_images_onboarding7". The view is
     * inflated unattached because the adapter adds it to the pager itself.
     */
    View createPageView(int pageNum, ViewGroup container) {
        Context ctx = container.getContext();
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int resId = DeliveryUtils.getResourceId("layout_images_onboarding" + (pageNum + 1), "layout");
        View view = inflater.inflate(resId, container, false);
        return view;
    }

    public void selectDot(int pageNum) {

        // Recorded before the dots are redrawn so a swipe always steps from the page the indicator
        // shows.
        currentPage = pageNum;

        int selectedId = R.drawable.tutorial_circle_selected;
        int unselectedId = R.drawable.tutorial_circle_deselected;

        Resources resources = getResources();
        // The loop is fixed at seven, so dotViews must hold seven entries; exactly one gets the
        // selected drawable and the other six the deselected one.
        for (int i = 0; i < 7; ++i) {
            int resourceId;
            if (i == pageNum) {
                resourceId = selectedId;
            } else {
                resourceId = unselectedId;
            }

            Drawable drawable = resources.getDrawable(resourceId);

            ImageView imageView = (ImageView) dotViews.get(i);

            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Must run before any selectDot call, which is why onCreate calls it before the pager listener
     * is attached.
     */
    void setupDots() {

        dotViews = new ArrayList<>();

        dotViews.add((ImageView) findViewById(R.id.dot1));
        dotViews.add((ImageView) findViewById(R.id.dot2));
        dotViews.add((ImageView) findViewById(R.id.dot3));
        dotViews.add((ImageView) findViewById(R.id.dot4));
        dotViews.add((ImageView) findViewById(R.id.dot5));
        dotViews.add((ImageView) findViewById(R.id.dot6));
        dotViews.add((ImageView) findViewById(R.id.dot7));

        selectDot(0);
    }

    void setupViewPager() {
        // Allocated before the adapter is set so that instantiateItem has an array to store pages
        // in.
        pageViews = new View[7];

        // The image pager only follows the main pager and ignores touches
        binding.secondaryViewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the image pager can't be swiped and only
                // moves through setCurrentItem.
                return true;
            }
        });

        binding.secondaryViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 7;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View pageView = createPageView(position, container);
                pageViews[position] = pageView;
                // Animating on creation lets page 0 play its entrance on first display, before any
                // page change has fired onPageSelected.
                animatePage(position, pageView);
                ((ViewPager) container).addView(pageView, 0);
                return pageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View pageView = (View) object;
                container.removeView(pageView);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The first click sets loading and later clicks are ignored until onResume clears it.
        if (loading)
            return;
        loading = true;

        if (view.getId() == R.id.done_btn) {
            // true only when login started this screen with NEED_TO_GO_OPEN_DELIVERY; otherwise
            // the activity just finishes.
            if (openDeliveryOnStart) {
                Intent deliveryActivity;
                if(isChecklistDue()) {
                    deliveryActivity = new Intent(CourierSession.getInstance().currentActivity, DailyEquipmentCheckListActivity.class);
                } else {
                     deliveryActivity = new Intent(CourierSession.getInstance().currentActivity, NavHostActivity.class);
                }
                startActivity(deliveryActivity);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_obboadring_screen);

        // Defaults to false when the extra is missing.
        openDeliveryOnStart = getIntent().getBooleanExtra("NEED_TO_GO_OPEN_DELIVERY", false);
        binding.titleText.setOnClickListener(this);
        setupDots();

        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 7;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                Context ctx = container.getContext();
                LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Text pages load "layout_onboarding1" through "layout_onboarding7", matching the
                // image pages by index.
                int resId = DeliveryUtils.getResourceId("layout_onboarding" + (position + 1), "layout");
                View view = inflater.inflate(resId, container, false);
                ((TextView) view.findViewById(R.id.welcomeTitle)).setTypeface(AppFonts.mediumFont());
                ((TextView) view.findViewById(R.id.welcomeTextTitle)).setTypeface(AppFonts.regularFont());
                ((ViewPager) container).addView(view, 0);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                container.removeView(view);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Also updates currentPage, which the swipe handler reads on the next swipe.
                selectDot(i);

                // The done button replaces the dots on the last page
                if (i < 6) {
                    // Pages 0 to 5 show the dots; only page 6, the last, shows the title text.
                    binding.titleText.setVisibility(View.GONE);
                    setDotsVisibility(View.VISIBLE);
                } else {
                    binding.titleText.setVisibility(View.VISIBLE);
                    setDotsVisibility(View.GONE);
                }

                // false jumps the image pager straight to the page with no smooth scroll, keeping
                // the two pagers in step.
                binding.secondaryViewPager.setCurrentItem(i, false);

                // If the image page hasn't been created yet, its animation runs in instantiateItem
                // instead.
                if (pageViews[i] == null) {
                    return;
                }

                animatePage(i, pageViews[i]);

                // Set after animating so a page plays its entrance only the first time it is
                // selected.
                pageShown[i] = true;
            }
        });

        setupViewPager();

        final RelativeLayout rootView = findViewById(R.id.rootView);
        // A left-to-right swipe goes back one page and stops at 0; a right-to-left swipe goes
        // forward and stops at 6. For example, from page 6 a right-to-left swipe stays on 6.
        new SwipeDetector(rootView).setSwipeListener(new SwipeDetector.SwipeListener() {
            @Override
            public void onSwipe(View view, SwipeDetector.SwipeDirection swipeDirection) {
                if (swipeDirection == SwipeDetector.SwipeDirection.LEFT_TO_RIGHT) {
                    int prevPage = currentPage;
                    if (prevPage != 0) {
                        prevPage--;
                    }
                    binding.viewPager.setCurrentItem(prevPage, true);
                    binding.secondaryViewPager.setCurrentItem(prevPage, false);
                } else if (swipeDirection == SwipeDetector.SwipeDirection.RIGHT_TO_LEFT) {
                    int nextPage = currentPage;
                    if (nextPage < 6) {
                        nextPage++;
                    }
                    binding.viewPager.setCurrentItem(nextPage, true);
                    binding.secondaryViewPager.setCurrentItem(nextPage, false);
                }
            }

            @Override
            public void onSwipeStart(View view) {
            }
        });
        AnalyticsTracker.getInstance().logScreenView("App Tutorial");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the click guard so the done button works again after the screen returns.
        loading = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        LayoutExclusiveContainerBinding exclusiveJob = binding.exclusiveJob;
        // A new offer view is built on each start and stored in the inherited courierSession
        // field; onStop stops the same instance, so observing runs only while the activity is
        // started.
        courierSession = new ExclusiveOfferView(this, exclusiveJob.rootLayout, exclusiveJob.exclusiveTimeText, exclusiveJob.exclusiveBar,
                new OfferClickListener() {
                    @Override
                    public void onOfferClick(EJOModel notificationModel) {
                        Intent intent = new Intent(CourierSession.getInstance().currentActivity, EJODetailActivity.class);
                        intent.putExtra("NotificationModel", notificationModel);
                        startActivity(intent);
                        // The offer is cleared from the realtime client once its detail screen has
                        // been started.
                        RealtimeClient.getInstance().clearEjo();
                    }
                });
        courierSession.startObserving();
    }

    @Override
    protected void onStop() {
        super.onStop();
        courierSession.stopObserving();
    }

    /**
     * Applies the visibility to all seven dots at once, used when the last page swaps the dots for
     * the title text.
     */
    public void setDotsVisibility(int visibility) {
        for (int i = 0; i < 7; ++i) {
            ImageView imageView = (ImageView) dotViews.get(i);
            imageView.setVisibility(visibility);
        }
    }
}
