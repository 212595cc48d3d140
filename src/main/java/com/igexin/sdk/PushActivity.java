/*
 * Routes each overridden Activity callback through TraceActivity's around advice. A callback
 * builds a JoinPoint from a static descriptor, packs itself, its arguments and that join point
 * into the matching closure, and passes the closure to the advice. When the advice runs the
 * closure, it calls a static aroundBody method here, which reaches the Activity implementation
 * through a private super$ bridge and, for most callbacks, then forwards the event to the object
 * returned by a.a().b() if that is non-null. onKeyDown and onCreateOptionsMenu ask that object
 * first, and onCreate forwards nothing. The descriptor fields are set once when the class loads
 * and shared by every instance.
 */
package com.igexin.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.igexin.sdk.a.a;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PushActivity extends Activity
{
  /**
   * One descriptor per advised callback; the numeric suffixes do not follow the method order, for
   * example ajc$tjp_2 belongs to onConfigurationChanged and ajc$tjp_10 to onDestroy, so pair them
   * by the makeMethodSig call that fills each.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  private static JoinPoint.StaticPart ajc$tjp_1 = null;
  private static JoinPoint.StaticPart ajc$tjp_10 = null;
  private static JoinPoint.StaticPart ajc$tjp_2 = null;
  private static JoinPoint.StaticPart ajc$tjp_3 = null;
  private static JoinPoint.StaticPart ajc$tjp_4 = null;
  private static JoinPoint.StaticPart ajc$tjp_5 = null;
  private static JoinPoint.StaticPart ajc$tjp_6 = null;
  private static JoinPoint.StaticPart ajc$tjp_7 = null;
  private static JoinPoint.StaticPart ajc$tjp_8 = null;
  private static JoinPoint.StaticPart ajc$tjp_9 = null;
  
  static
  {
    // Runs once at class load, so every descriptor is set before any callback reads it to build a
    // join point.
    ajc$preClinit();
  }
  
  // Builds the static join point descriptors used by the tracing aspect.
  private static void ajc$preClinit()
  {
    // One Factory supplies all eleven descriptors; each makeMethodSig gives the callback's name,
    // declaring class, parameter types and names joined by ':' as in onKeyDown's
    // "int:android.view.KeyEvent", an empty exception list, and the return type.
    Factory factory = new Factory("<Unknown>", PushActivity.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.igexin.sdk.PushActivity", "android.os.Bundle", "arg0", "", "void"), 0);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "com.igexin.sdk.PushActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
    ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.igexin.sdk.PushActivity", "android.content.res.Configuration", "arg0", "", "void"), 0);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.igexin.sdk.PushActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onNewIntent", "com.igexin.sdk.PushActivity", "android.content.Intent", "arg0", "", "void"), 0);
    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onRestart", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
  }
  
  /**
   * Activity handling runs first and only then is the a.a().b() object told about the new
   * configuration; a null from b() just skips the forward.
   */
  static final void onConfigurationChanged_aroundBody4(PushActivity activity, Configuration newConfig, JoinPoint joinPoint)
  {
    activity.super$onConfigurationChanged(newConfig);
    if (a.a().b() != null) {
      a.a().b().onActivityConfigurationChanged(activity, newConfig);
    }
  }
  
  /**
   * Never calls the superclass: the result is whatever the a.a().b() object answers, or true when
   * b() is null, and true lets Android show the options menu.
   */
  static final boolean onCreateOptionsMenu_aroundBody2(PushActivity activity, Menu menu, JoinPoint joinPoint)
  {
    if (a.a().b() != null) {
      return a.a().b().onActivityCreateOptionsMenu(activity, menu);
    }
    return true;
  }
  
  /**
   * Only the Activity implementation runs here; unlike the other bodies nothing is forwarded
   * through a.a().b().
   */
  static final void onCreate_aroundBody0(PushActivity activity, Bundle savedInstanceState, JoinPoint joinPoint)
  {
    activity.super$onCreate(savedInstanceState);
  }
  
  static final void onDestroy_aroundBody20(PushActivity activity, JoinPoint joinPoint)
  {
    // Superclass teardown finishes before the forward, so the a.a().b() object is told only after
    // Activity.onDestroy has returned.
    activity.super$onDestroy();
    if (a.a().b() != null) {
      a.a().b().onActivityDestroy(activity);
    }
  }
  
  static final boolean onKeyDown_aroundBody6(PushActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint)
  {
    // The a.a().b() object sees the key first; returning true marks the event handled and skips
    // Activity.onKeyDown, while false or a null b() falls through to the default handling.
    if ((a.a().b() != null) && (a.a().b().onActivityKeyDown(activity, keyCode, event))) {
      return true;
    }
    return activity.super$onKeyDown(keyCode, event);
  }
  
  static final void onNewIntent_aroundBody10(PushActivity activity, Intent intent, JoinPoint joinPoint)
  {
    activity.super$onNewIntent(intent);
    // setIntent after the super call makes later getIntent calls, including the one onStart
    // forwards, return this newest intent rather than the one that launched the activity.
    activity.setIntent(intent);
    if (a.a().b() != null) {
      a.a().b().onActivityNewIntent(activity, intent);
    }
  }
  
  /**
   * Pause, restart, resume and stop share one order: superclass first, then a forward carrying
   * only the activity, skipped when b() is null.
   */
  static final void onPause_aroundBody16(PushActivity activity, JoinPoint joinPoint)
  {
    activity.super$onPause();
    if (a.a().b() != null) {
      a.a().b().onActivityPause(activity);
    }
  }
  
  static final void onRestart_aroundBody12(PushActivity activity, JoinPoint joinPoint)
  {
    activity.super$onRestart();
    if (a.a().b() != null) {
      a.a().b().onActivityRestart(activity);
    }
  }
  
  static final void onResume_aroundBody14(PushActivity activity, JoinPoint joinPoint)
  {
    activity.super$onResume();
    if (a.a().b() != null) {
      a.a().b().onActivityResume(activity);
    }
  }
  
  static final void onStart_aroundBody8(PushActivity activity, JoinPoint joinPoint)
  {
    activity.super$onStart();
    if (a.a().b() != null) {
      // Unlike the other lifecycle forwards this one also hands over the activity's current
      // intent.
      a.a().b().onActivityStart(activity, activity.getIntent());
    }
  }
  
  static final void onStop_aroundBody18(PushActivity activity, JoinPoint joinPoint)
  {
    activity.super$onStop();
    if (a.a().b() != null) {
      a.a().b().onActivityStop(activity);
    }
  }
  
  /**
   * Each callback below has this shape: the join point holds this and the arguments, and the
   * closure array holds the same values plus the join point in the exact order its run method
   * casts them, so reordering the array breaks those casts.
   */
  public void onConfigurationChanged(Configuration newConfig)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, newConfig);
      // The advice gets only the linked closure, so whether and when
      // onConfigurationChanged_aroundBody4 runs depends on the advice.
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure5(new Object[] { this, newConfig, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      // rethrow$ itself always throws, so this throw statement never completes; it only lets Java
      // see the catch block end abruptly.
      throw rethrow$(thrown);
    }
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure1(new Object[] { this, savedInstanceState, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, menu);
      // The advice returns Object, so the Boolean that AjcClosure3 boxed is unboxed here to give
      // the menu result.
      return Conversions.booleanValue(TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure3(new Object[] { this, menu, joinPoint }).linkClosureAndJoinPoint(69648)));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onDestroy()
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure21(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    try
    {
      // The key code is boxed twice: once for the join point's argument list and once for the
      // closure array, where AjcClosure7 unboxes index 1 back to an int.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(keyCode), event);
      return Conversions.booleanValue(TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure7(new Object[] { this, Conversions.intObject(keyCode), event, joinPoint }).linkClosureAndJoinPoint(69648)));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onNewIntent(Intent intent)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, intent);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure11(new Object[] { this, intent, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onPause()
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure17(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onRestart()
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure13(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onResume()
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure15(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onStart()
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure9(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  protected void onStop()
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
      TraceActivity.aspectOf().activityOnXXXAdvice(new PushActivity$AjcClosure19(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable thrown)
    {
      throw rethrow$(thrown);
    }
  }
  
  // Rethrows any throwable from the advice without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The cast to T is erased and never checked at run time, so any Throwable, checked or not,
    // leaves unchanged.
    throw (T) thrown;
  }
  
  /**
   * The static aroundBody methods cannot use super on an activity passed to them, so these private
   * bridges give them the Activity implementations.
   */
  private void super$onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }
  
  private void super$onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  private void super$onDestroy()
  {
    super.onDestroy();
  }
  
  private boolean super$onKeyDown(int keyCode, KeyEvent event)
  {
    // Returns the Activity default result, which onKeyDown_aroundBody6 uses whenever the a.a().b()
    // object does not handle the key.
    return super.onKeyDown(keyCode, event);
  }
  
  private void super$onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
  }
  
  private void super$onPause()
  {
    super.onPause();
  }
  
  private void super$onRestart()
  {
    super.onRestart();
  }
  
  private void super$onResume()
  {
    super.onResume();
  }
  
  private void super$onStart()
  {
    super.onStart();
  }
  
  private void super$onStop()
  {
    super.onStop();
  }
}
