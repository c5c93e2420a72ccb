package androidx.tracing;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.EditorInfo;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/** Static helpers that call through to API methods on the given objects. */
public final class Trace$$ExternalSyntheticApiModelOutline0 {

  /** Obtain and return the application context. */
  public static Context m(JobInfoSchedulerService jobInfoSchedulerService) {
    return jobInfoSchedulerService.getApplicationContext();
  }

  /** Obtain and return the root window insets. */
  public static WindowInsets m(DrawerLayout drawerLayout) {
    // Returns null while the view is not attached to a window.
    return drawerLayout.getRootWindowInsets();
  }

  /** Sets the {@link EditorInfo#contentMimeTypes} field. */
  public static void m(EditorInfo editorInfo, String[] contentMimeTypes) {
    // The array is stored by reference, so later changes to it are visible through the editor
    // info.
    editorInfo.contentMimeTypes = contentMimeTypes;
  }

  /** Sets {@code listener} as an apply window insets listener on the view. */
  public static void m(
      DrawerLayout drawerLayout, View.OnApplyWindowInsetsListener listener) {
    drawerLayout.setOnApplyWindowInsetsListener(listener);
  }

  /** Calls through to RecyclerView's saveAttributeDataForStyleable. */
  public static void m(
      RecyclerView rv,
      Context context,
      int[] attrs,
      AttributeSet attrSet,
      TypedArray a,
      int defStyleAttr,
      int defStyleRes) {
    // View.saveAttributeDataForStyleable exists only from API 29, so callers must check the SDK
    // level before calling this.
    rv.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleAttr, defStyleRes);
  }

  /** Calls through to ViewPager2's saveAttributeDataForStyleable. */
  public static void m(
      ViewPager2 viewPager2,
      Context context,
      int[] attrs,
      AttributeSet attrSet,
      TypedArray a,
      int defStyleAttr,
      int defStyleRes) {
    // Same API 29 limit as the RecyclerView overload.
    viewPager2.saveAttributeDataForStyleable(context, attrs, attrSet, a, defStyleAttr, defStyleRes);
  }

  /** Calls through to {@link JobInfoSchedulerService#jobFinished(JobParameters, boolean)}. */
  public static void m(
      JobInfoSchedulerService jobInfoSchedulerService,
      JobParameters jobParameters,
      boolean needsReschedule) {
    // Passing true for needsReschedule asks JobScheduler to run the job again using its backoff
    // policy.
    jobInfoSchedulerService.jobFinished(jobParameters, needsReschedule);
  }
}
