// Phone stand-in: plays the phone under Robolectric, the app's host here. It launches the
// manifest's launcher activity, follows startActivity, startActivityForResult, setResult, finish
// and back, and carries out typed commands, printing after each what the screen shows.
package com.dortavia.invest.stub.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Phone {

    /** One started activity, with the intent that started it and who asked for its result. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<Screen>();
    /** Activities opened and closed, and intents that left the app, since the last screen. */
    private final List<String> outside = new ArrayList<String>();
    private int toastsSeen;
    private int fingerFailures;
    private Bitmap frame;

    public Phone() {
        // view animations run as the phone draws its frames
        ShadowView.setUseRealViewAnimations(true);
    }

    /** Starts the manifest's launcher activity. */
    public String launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setComponent(new ComponentName(app, info.activityInfo.name));
        device(app);
        open(main, null, -1);
        settle();
        return screen();
    }

    /**
     * The device the app is installed on: the permissions its manifest asks for are granted (it
     * targets API 22), alarms go off when their time comes, and a fingerprint sensor with one
     * enrolled finger is there (none with -Dphone.fingerprint=none).
     */
    private void device(Application app) {
        try {
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (permissions != null) {
                shadowOf(app).grantPermissions(permissions);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ShadowAlarmManager.setAutoSchedule(true);
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(FingerprintManager.class));
        boolean present = !"none".equals(System.getProperty("phone.fingerprint"));
        sensor.setIsHardwareDetected(present);
        sensor.setDefaultFingerprints(present ? 1 : 0);
    }

    /** Closes every activity still open, the top first. */
    public void close() {
        while (!stack.isEmpty()) {
            Screen screen = stack.remove(stack.size() - 1);
            if (!screen.controller.get().isDestroyed()) {
                screen.controller.get().finish();
                screen.controller.pause().stop().destroy();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Carries out one typed command and returns what the screen shows afterwards. */
    public String command(String line) throws Exception {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return "";
        }
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "tap":
                tap(arg);
                break;
            case "type": {
                String[] a = arg.split("\\s+", 2);
                type(a[0], a.length > 1 ? a[1] : "");
                break;
            }
            case "back":
                back();
                break;
            case "wait":
                waitFor(Double.parseDouble(arg.isEmpty() ? "1" : arg));
                break;
            case "screen":
                break;
            case "shot":
                shot(arg);
                break;
            case "js": {
                String[] a = arg.split("\\s+");
                String[] args = new String[a.length - 1];
                System.arraycopy(a, 1, args, 0, args.length);
                js(a[0], args);
                break;
            }
            case "finger":
                finger(arg);
                break;
            case "home":
                home();
                break;
            case "open":
                reopen();
                break;
            case "swipe": {
                String[] a = arg.split("\\s+");
                String[] points = new String[a.length - 1];
                System.arraycopy(a, 1, points, 0, points.length);
                swipe(a[0], points);
                break;
            }
            default:
                return "unknown command: " + parts[0] + "\n";
        }
        settle();
        return screen();
    }

    /**
     * tap <id> clicks the view; tap <id>#<n> clicks item n of a list; tap <id>#<n>/<view id>
     * clicks that view inside item n (a list or a RecyclerView).
     */
    public void tap(String target) {
        String id = target;
        int item = -1;
        String inner = null;
        int slash = target.indexOf('/');
        if (slash > 0) {
            inner = target.substring(slash + 1);
            target = target.substring(0, slash);
        }
        int hash = target.indexOf('#');
        if (hash > 0) {
            id = target.substring(0, hash);
            item = Integer.parseInt(target.substring(hash + 1));
        }
        View view = find(id);
        if (item >= 0 && (inner != null || view instanceof android.support.v7.widget.RecyclerView)) {
            View child = view instanceof android.support.v7.widget.RecyclerView
                    ? ((android.support.v7.widget.RecyclerView) view).findViewHolderForAdapterPosition(item).itemView
                    : ((AdapterView<?>) view).getChildAt(item - ((AdapterView<?>) view).getFirstVisiblePosition());
            if (inner != null) {
                child = child.findViewById(RuntimeEnvironment.getApplication().getResources()
                        .getIdentifier(inner, "id", RuntimeEnvironment.getApplication().getPackageName()));
            }
            child.performClick();
        } else if (item >= 0) {
            AdapterView<?> list = (AdapterView<?>) view;
            int first = list.getFirstVisiblePosition();
            View child = list.getChildAt(item - first);
            if (child.hasOnClickListeners()) {
                // the item's own click listener takes the touch, as on the phone
                child.performClick();
            } else {
                list.performItemClick(child, item, list.getItemIdAtPosition(item));
            }
        } else {
            view.performClick();
        }
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
    }

    public void back() {
        Activity top = top();
        if (top != null) {
            top.onBackPressed();
        }
    }

    /** Lets the given seconds pass on the main looper's clock while the network answers. */
    public void waitFor(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 10));
        // the network answers within the first seconds; a wait of minutes (the app left for a
        // while) moves the clock on ten seconds at a time after a second, without waiting for real
        long realSteps = seconds > 60 ? 10 : 50;
        for (long i = 0; i < steps; i++) {
            if (i < realSteps) {
                Thread.sleep(100);
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
            } else {
                long step = Math.min(100, steps - i);
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100 * step));
                i += step - 1;
            }
            frame();
            follow();
        }
    }

    /** Draws the windows once, as the screen does every frame, so that view animations move on. */
    private void frame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                // a frame is drawn at the current time: animations go by it
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(new Canvas(frame));
            }
        }
    }

    public void shot(String file) throws Exception {
        View root = windows().get(windows().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /** Plays the loaded page calling a method of the app's JS bridge. */
    public void js(String method, String... args) throws Exception {
        WebView web = findWebView(windowsRoot());
        if (web == null) {
            throw new IllegalStateException("no web page on screen");
        }
        Object shadow = shadowOf(web);
        Field f = shadow.getClass().getDeclaredField("javascriptInterfaces");
        f.setAccessible(true);
        for (Object bridge : ((Map<?, ?>) f.get(shadow)).values()) {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> type = m.getParameterTypes()[i];
                        values[i] = type == int.class ? (Object) Integer.valueOf(args[i]) : args[i];
                    }
                    m.invoke(bridge, values);
                    return;
                }
            }
        }
        throw new IllegalStateException("the page's bridge has no " + method);
    }

    /**
     * A finger on the fingerprint sensor: a known one (ok) or an unknown one (fail). The fifth
     * failure in a row locks the sensor out, as the device does.
     */
    public void finger(String result) {
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        FingerprintManager.AuthenticationCallback listening =
                ReflectionHelpers.getStaticField(ShadowFingerprintManager.class, "pendingCallback");
        if (listening == null) {
            throw new IllegalStateException("nothing is listening to the fingerprint sensor");
        }
        if ("ok".equals(result)) {
            fingerFailures = 0;
            sensor.authenticationSucceeds();
        } else if ("fail".equals(result)) {
            sensor.authenticationFails();
            if (++fingerFailures >= 5) {
                fingerFailures = 0;
                listening.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_LOCKOUT, "尝试次数过多，请稍后重试。");
            }
        } else {
            throw new IllegalArgumentException("finger ok|fail");
        }
    }

    /** The home key: the app goes to the background, its top activity is paused and stopped. */
    public void home() {
        foreground(false);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause().stop();
        }
    }

    /** The app's icon while it runs in the background: it comes back with its top activity. */
    public void reopen() {
        foreground(true);
        if (stack.isEmpty()) {
            launch();
        } else {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
    }

    private static void foreground(boolean front) {
        Application app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = front ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setProcesses(java.util.Collections.singletonList(process));
    }

    /** A touch path over the view, in its own coordinates (pixels or per cent): x,y x,y ... */
    public void swipe(String id, String... points) {
        View view = find(id);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            String[] xy = points[i].split(",");
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, action,
                    coordinate(xy[0], view.getWidth()), coordinate(xy[1], view.getHeight()), 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** A coordinate in pixels, or in per cent of the view's size: "50%". */
    private static float coordinate(String value, int size) {
        return value.endsWith("%") ? Float.parseFloat(value.substring(0, value.length() - 1)) * size / 100 : Float.parseFloat(value);
    }

    /** Runs what is due on the main looper and follows the activities started or finished. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            if (!follow()) {
                return;
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Activity top = top();
        // every start is listed twice, once with its request code: take those, oldest first
        List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
        ShadowActivity.IntentForResult next;
        while (top != null && (next = shadowOf(top).getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        shadowOf(app).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult start : started) {
            open(start.intent, top, start.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.get(i);
            Activity activity = screen.controller.get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                close(i);
                changed = true;
            }
        }
        return changed;
    }

    private void open(Intent intent, Activity caller, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                outside.add("started outside the app: " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            outside.add("started outside the app: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == cls) {
                    while (stack.size() > i + 1) {
                        stack.get(stack.size() - 1).controller.get().finish();
                        close(stack.size() - 1);
                    }
                    stack.get(i).controller.newIntent(intent).resume();
                    return;
                }
            }
        }
        Activity below = top();
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        outside.add("-> " + cls.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.add(new Screen(controller, intent, caller, requestCode));
        if (below != null && !below.isFinishing()) {
            stack.get(stack.size() - 2).controller.stop();
        }
    }

    private void close(int index) {
        Screen screen = stack.remove(index);
        Activity activity = screen.controller.get();
        outside.add("<- " + activity.getClass().getSimpleName());
        boolean wasTop = index == stack.size();
        if (!activity.isDestroyed()) {
            screen.controller.pause().stop().destroy();
        }
        if (screen.caller != null && screen.requestCode >= 0 && !screen.caller.isDestroyed()) {
            ShadowActivity result = shadowOf(activity);
            shadowOf(screen.caller).receiveResult(screen.intent, result.getResultCode(), result.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            Screen now = stack.get(stack.size() - 1);
            if (!now.controller.get().isFinishing()) {
                now.controller.restart().resume();
            }
        }
    }

    /** The view roots on screen, bottom first: the activity, then its shown dialogs. */
    private List<View> windows() {
        List<View> roots = new ArrayList<View>();
        Activity top = top();
        if (top != null) {
            roots.add(top.getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private View windowsRoot() {
        List<View> roots = windows();
        return roots.get(roots.size() - 1);
    }

    /** The shown view with that id name, topmost window first. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no such view id: " + idName);
        }
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findShown(roots.get(i), id);
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("not on screen: " + idName);
    }

    private static View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The current activity, then each shown text with its view id, then new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        for (String event : outside) {
            out.append("   ").append(event).append('\n');
        }
        outside.clear();
        for (View root : windows()) {
            if (root != windows().get(0)) {
                out.append("-- dialog\n");
            }
            print(root, out);
        }
        if (top instanceof Activity && findWebView(windowsRoot()) != null) {
            out.append("   web page: ").append(shadowOf(findWebView(windowsRoot())).getLastLoadedUrl()).append('\n');
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen && ShadowToast.getTextOfLatestToast() != null) {
            out.append("   toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts;
        return out.toString();
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if ((shown == null || shown.length() == 0) && text instanceof EditText && text.getHint() != null) {
                shown = "(" + text.getHint() + ")";
            }
            if ((shown != null && shown.length() > 0) || id != null) {
                out.append("   ").append(id == null ? "-" : id).append(": ").append(shown).append('\n');
            }
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            out.append("   ").append(id == null ? "-" : id).append(": [page ").append(pager.getCurrentItem() + 1)
                    .append(" of ").append(pager.getAdapter().getCount()).append("]\n");
        } else if (id != null && view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0)) {
            CharSequence word = view.getContentDescription();
            out.append("   ").append(id).append(": [").append(view.getClass().getSimpleName())
                    .append(word == null ? "" : " " + word).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                Rect r = new Rect();
                if (group.getWidth() > 0 && child.getWidth() > 0 && !child.getGlobalVisibleRect(r)) {
                    continue;
                }
                print(child, out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() < 0x7f000000) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
