/*
 * Signs in an approved courier, builds the tutorial screen from the intent that sign-in produced,
 * and drives it with swipe gestures on its root view. Two ViewPagers, one for text and one for
 * pictures, must show the same page after every swipe. Done is looked up by its text in the whole
 * window after each move, which proves both its absence on earlier pages and its return on the
 * last. Tapping Done must start the daily equipment checklist.
 */
package com.syrivel.courier.prod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syrivel.courier.prod.Activity.DailyEquipmentCheckListActivity;
import com.syrivel.courier.prod.Activity.SCOnBoardingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.CourierServer;

/**
 * The tutorial after an approved courier's login: swipes on the screen turn its pages, Done shows only on the last
 * one, and Done opens the daily checklist.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    static CourierServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppLauncher.startServer();
        server.addCourier("tia@example.com", "secret19", "Tia", "Rider", "+61400000020", true, true);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void swipingThroughTutorialEndsOnChecklist() throws Exception {
        Intent next = AppLauncher.signIn("tia@example.com", "secret19");
        assertEquals(SCOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        Activity tutorial = Robolectric.buildActivity(SCOnBoardingActivity.class, next).setup().get();
        // Lets posted main-thread work run before the pager heights and the first page's title are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View window = tutorial.getWindow().getDecorView();
        ViewPager pages = tutorial.findViewById(R.id.viewPagerOnboardingContent);
        ViewPager pictures = tutorial.findViewById(R.id.viewPagerOnboardingImages);
        assertTrue("the pages have room", pages.getHeight() > 0 && pictures.getHeight() > 0);
        assertTrue(AppLauncher.texts(window).contains(tutorial.getString(R.string.onboarding_title_1)));

        View swipeArea = tutorial.findViewById(R.id.rootView);
        // There are seven pages, indexes 0 to 6. Each pass checks that Done is absent and then
        // swipes forward, so Done is proven hidden on pages 0 to 5, and the last pass ends on page
        // 6.
        for (int page = 1; page < 7; page++) {
            assertNull("Done waits for the last page", AppLauncher.withText(window, "Done"));
            LoginChecklistSteps.swipe(tutorial, swipeArea, true);
            assertEquals(page, pages.getCurrentItem());
            assertEquals(page, pictures.getCurrentItem());
        }
        assertNotNull("the last page shows Done", AppLauncher.withText(window, "Done"));
        // One swipe back to page 5 must hide Done again, and the next forward swipe returns to
        // page 6 before Done is clicked.
        LoginChecklistSteps.swipe(tutorial, swipeArea, false);
        assertEquals(5, pages.getCurrentItem());
        assertNull(AppLauncher.withText(window, "Done"));
        LoginChecklistSteps.swipe(tutorial, swipeArea, true);

        AppLauncher.withText(window, "Done").performClick();
        next = AppLauncher.awaitStarted(5);
        assertNotNull("Done moves on", next);
        assertEquals(DailyEquipmentCheckListActivity.class.getName(), next.getComponent().getClassName());
    }
}
