/*
 * Runs several overloads of Trace$$ExternalSyntheticApiModelOutline0.m under Robolectric against
 * real framework objects and checks the effect each call leaves behind. A single test runs them in
 * sequence on one shared Activity: an EditorInfo field, DrawerLayout calls, attribute maps on
 * RecyclerView and ViewPager2, and two calls on a JobInfoSchedulerService. The order matters: the
 * drawer must be attached before its one-argument call can give a non-null result, and one
 * TypedArray serves both attribute checks before it is recycled.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {

    @Test
    public void outlinesCallThroughToTheirApis() {
        EditorInfo editorInfo = new EditorInfo();
        String[] types = {"image/png"};
        Trace$$ExternalSyntheticApiModelOutline0.m(editorInfo, types);
        // assertSame, not assertEquals, so the check demands that the very array passed in ends up
        // in contentMimeTypes.
        assertSame(types, editorInfo.contentMimeTypes);

        Activity activity = Robolectric.setupActivity(Activity.class);
        DrawerLayout drawer = new DrawerLayout(activity);
        // A freshly built drawer is not yet in the activity's window, and the call is expected to
        // give null then; after setContentView attaches it, a non-null result is expected.
        assertNull(Trace$$ExternalSyntheticApiModelOutline0.m(drawer));
        activity.setContentView(drawer);
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m(drawer));
        // A one-element array lets the lambda set a flag, since a local boolean could not be
        // assigned from inside it.
        boolean[] applied = new boolean[1];
        Trace$$ExternalSyntheticApiModelOutline0.m(drawer, (View.OnApplyWindowInsetsListener) (v, insets) -> {
            applied[0] = true;
            return insets;
        });
        // Dispatching empty insets to the drawer must reach the listener passed in the call above.
        drawer.dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertTrue(applied[0]);

        // This static flag is forced on so views keep attribute source data for the two map
        // checks, and it is reset afterwards so other tests see the default.
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", true);
        int[] attrs = {android.R.attr.minHeight};
        // One attribute, minHeight set to 10dp, so each view's map is expected to gain exactly
        // that key.
        AttributeSet attrSet = Robolectric.buildAttributeSet().addAttribute(android.R.attr.minHeight, "10dp").build();
        TypedArray a = activity.obtainStyledAttributes(attrSet, attrs);
        RecyclerView recyclerView = new RecyclerView(activity);
        Trace$$ExternalSyntheticApiModelOutline0.m(recyclerView, activity, attrs, attrSet, a, 0, 0);
        assertTrue(recyclerView.getAttributeSourceResourceMap().containsKey(android.R.attr.minHeight));
        ViewPager2 viewPager2 = new ViewPager2(activity);
        Trace$$ExternalSyntheticApiModelOutline0.m(viewPager2, activity, attrs, attrSet, a, 0, 0);
        assertTrue(viewPager2.getAttributeSourceResourceMap().containsKey(android.R.attr.minHeight));
        a.recycle();
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", false);

        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // setupService runs the service through onCreate; the one-argument call on it is then
        // expected to give back the application object itself.
        assertSame(RuntimeEnvironment.getApplication(), Trace$$ExternalSyntheticApiModelOutline0.m(service));
        // Null job parameters with true; the shadow must then report both the job finished and a
        // reschedule requested.
        Trace$$ExternalSyntheticApiModelOutline0.m(service, null, true);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertTrue(shadowOf(service).getIsRescheduleNeeded());
    }
}
