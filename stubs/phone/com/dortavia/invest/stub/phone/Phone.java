// Phone stand-in: plays the phone under Robolectric, the app's host here. It launches the
// manifest's launcher activity, follows startActivity, startActivityForResult, setResult, finish
// and back, and carries out typed commands, printing after each what the screen shows.
package com.dortavia.invest.stub.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
    /** The last intent that left the app for a result (camera, gallery), and who asked. */
    private Intent away;
    private Activity awayCaller;
    private int fingerFailures;
    private Bitmap frame;

    public Phone() {
        // view animations run as the phone draws its frames
        ShadowView.setUseRealViewAnimations(true);
        // the phone has its storage card mounted (photos, thumbnails and upload files go there)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the phone's media store: the camera's output file is scanned before the camera starts
        Robolectric.buildContentProvider(MediaStore.class).create(android.provider.MediaStore.AUTHORITY);
    }

    /** The device's media store, as far as the camera needs it: a scanned file keeps its file URI. */
    public static class MediaStore extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            if ("scan_file".equals(method) && arg != null) {
                out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            }
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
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

    /** Starts the screen the intent names, as a link into the app would (tests start a job there). */
    public String start(Intent intent) {
        open(intent, null, -1);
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
        // the shown dialogs are backed out of first, while their screens are alive
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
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
            case "press": {
                String[] a = arg.split("\\s+");
                String[] fields = new String[a.length - 1];
                System.arraycopy(a, 1, fields, 0, fields.length);
                press(a[0], fields);
                break;
            }
            case "hold":
                hold(arg);
                break;
            case "date":
                date(arg);
                break;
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
            case "submit":
                submit(arg);
                break;
            case "pick":
                pick(arg);
                break;
            default:
                return "unknown command: " + parts[0] + "\n";
        }
        settle();
        return screen();
    }

    /**
     * tap <id> clicks the view; tap <id>#<n> clicks item n of a list, tab n of a tab strip, or
     * child n of a layout; tap <id>#<n>/<view id> clicks that view inside item n (a list or a
     * RecyclerView).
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
        } else if (item >= 0 && view instanceof android.support.design.widget.TabLayout) {
            // a tab of a tab strip
            ((android.support.design.widget.TabLayout) view).getTabAt(item).select();
        } else if (item >= 0 && !(view instanceof AdapterView)) {
            // child n of a layout: a banner page, an item built into a container
            ((ViewGroup) view).getChildAt(item).performClick();
        } else if (item >= 0) {
            AdapterView<?> list = (AdapterView<?>) view;
            int first = list.getFirstVisiblePosition();
            View child = list.getChildAt(item - first);
            if (child != null && child.isClickable()) {
                // a clickable row takes the touch itself, as on a phone (a disabled one does nothing)
                if (child.isEnabled()) {
                    child.performClick();
                }
            } else {
                list.performItemClick(child, item, list.getItemIdAtPosition(item));
            }
        } else if (!view.isEnabled()) {
            // a disabled view takes no tap
            throw new IllegalStateException("not enabled: " + id);
        } else {
            view.performClick();
        }
    }

    /** hold <id> long-presses the view; hold <id>#<n> long-presses item n of a list. */
    public void hold(String target) {
        int hash = target.indexOf('#');
        View view = find(hash > 0 ? target.substring(0, hash) : target);
        if (hash > 0) {
            AdapterView<?> list = (AdapterView<?>) view;
            int item = Integer.parseInt(target.substring(hash + 1));
            view = list.getChildAt(item - list.getFirstVisiblePosition());
            if (list.getOnItemLongClickListener() != null) {
                list.getOnItemLongClickListener().onItemLongClick(list, view, item, list.getItemIdAtPosition(item));
                return;
            }
        }
        view.performLongClick();
    }

    /** Sets the date picker on screen to yyyy-mm-dd. */
    public void date(String date) {
        String[] ymd = date.trim().split("-");
        for (View root : windows()) {
            android.widget.DatePicker picker = findView(root, android.widget.DatePicker.class);
            if (picker != null) {
                picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                return;
            }
        }
        throw new IllegalStateException("no date picker on screen");
    }

    /**
     * Presses a button of the loaded stand-in page: its form (the page's inputs, with name=value
     * given here instead) is posted to the button's data-post, then its data-bridge call is made;
     * a refused form calls onJsCommonBack(1, refusal) instead.
     */
    public void press(String button, String... fields) throws Exception {
        WebView web = findWebView(windowsRoot());
        if (web == null) {
            throw new IllegalStateException("no web page on screen");
        }
        java.net.URL page = new java.net.URL(pageUrl(web));
        String html = new String(readAll(page.openStream()), "UTF-8");
        java.util.regex.Matcher tag = java.util.regex.Pattern.compile("<button id=\"" + java.util.regex.Pattern.quote(button) + "\"([^>]*)>").matcher(html);
        if (!tag.find()) {
            throw new IllegalStateException("the page has no button " + button);
        }
        String post = attribute(tag.group(1), "data-post");
        String[] bridge = attribute(tag.group(1), "data-bridge").split(",", 3);
        if (post != null) {
            Map<String, String> form = new java.util.LinkedHashMap<String, String>();
            java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
            while (input.find()) {
                form.put(unescape(input.group(1)), unescape(input.group(2)));
            }
            for (String field : fields) {
                String[] kv = field.split("=", 2);
                form.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(java.net.URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(page, post).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            int status = c.getResponseCode();
            if (status != 200) {
                bridge = new String[]{"onJsCommonBack", "1", new String(readAll(c.getErrorStream()), "UTF-8")};
            }
        }
        String[] args = new String[bridge.length - 1];
        System.arraycopy(bridge, 1, args, 0, args.length);
        js(bridge[0], args);
    }

    private static String attribute(String attributes, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "=\"([^\"]*)\"").matcher(attributes);
        return m.find() ? unescape(m.group(1)) : null;
    }

    private static String unescape(String s) {
        return s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String id, String text) {
        EditText field = (EditText) find(id);
        // a finger on the field gives it the focus first
        field.requestFocus();
        shadowOf(top()).setCurrentFocus(field);
        // what was there is cleared, then each key goes in as the keyboard sends it
        field.setText("");
        for (int i = 0; i < text.length(); i++) {
            field.append(text.substring(i, i + 1));
        }
    }

    public void back() {
        Activity top = top();
        // a shown dialog takes the key first
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                return;
            }
        }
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
            for (View root : windows()) {
                finishPages(root);
            }
        }
    }

    /** web pages already reported finished, per web view */
    private final java.util.Map<WebView, String> finished = new java.util.WeakHashMap<WebView, String>();

    /** The page the web view shows: a javascript: call the app makes on it is not a page. */
    private String pageUrl(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        return url != null && url.startsWith("javascript:") && finished.containsKey(web) ? finished.get(web) : url;
    }

    /** A page loads while time passes: the web view's client hears onPageFinished once per page loaded. */
    private void finishPages(View view) {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            if (url != null && url.startsWith("http") && !url.equals(finished.get(web)) && client != null) {
                finished.put(web, url);
                client.onPageFinished(web, url);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the windows once, as the screen does every frame, so that view animations move on. */
    private void frame() {
        for (View root : windows(false)) {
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
                m.setAccessible(true);
                if (m.getName().equals(method) && m.getParameterTypes().length == 1 && args.length > 1
                        && !hasMethod(bridge, method, args.length)) {
                    // one argument with spaces in it, e.g. a JSON object
                    m.invoke(bridge, String.join(" ", args));
                    return;
                }
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                    Object[] values = new Object[args.length];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> type = m.getParameterTypes()[i];
                        values[i] = type == int.class ? (Object) Integer.valueOf(args[i]) : args[i];
                    }
                    Object returned = m.invoke(bridge, values);
                    if (m.getReturnType() != void.class) {
                        outside.add("js " + method + " returned: " + returned);
                    }
                    return;
                }
            }
        }
        throw new IllegalStateException("the page's bridge has no " + method);
    }

    /**
     * The loaded stand-in page sends its form back to the server (fields a=1&b=2; uid is the
     * bridge's getUserId(), as the page's script fills it), then the page that answers calls the
     * app's bridge as its script says.
     */
    public void submit(String fields) throws Exception {
        WebView web = findWebView(windowsRoot());
        if (web == null) {
            throw new IllegalStateException("no web page on screen");
        }
        StringBuilder form = new StringBuilder(fields);
        for (Object bridge : bridges(web)) {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals("getUserId") && m.getParameterTypes().length == 0 && m.invoke(bridge) != null) {
                    form.append(form.length() > 0 ? "&" : "").append("uid=").append(URLEncoder.encode((String) m.invoke(bridge), "UTF-8"));
                }
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl(web)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        String html = new String(readAll(connection.getInputStream()), "UTF-8");
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        outside.add("the page answers: " + (title.find() ? title.group(1) : html));
        Matcher call = Pattern.compile("Android\\.(\\w+)\\(([^)]*)\\)").matcher(html);
        if (call.find()) {
            String[] args = call.group(2).trim().isEmpty() ? new String[0] : call.group(2).split(",");
            for (int i = 0; i < args.length; i++) {
                args[i] = args[i].trim().replaceAll("^'(.*)'$", "$1");
            }
            js(call.group(1), args);
        }
    }

    private static List<Object> bridges(WebView web) throws Exception {
        Object shadow = shadowOf(web);
        Field f = shadow.getClass().getDeclaredField("javascriptInterfaces");
        f.setAccessible(true);
        return new ArrayList<Object>(((Map<?, ?>) f.get(shadow)).values());
    }

    /**
     * The camera or the gallery, asked by the app, answers with the image file: the camera writes
     * it where the app said (EXTRA_OUTPUT), the gallery hands back its file URI.
     */
    public void pick(String file) throws Exception {
        File image = new File(file).getAbsoluteFile();
        if (away == null || awayCaller == null) {
            throw new IllegalStateException("no camera or gallery was asked for a picture");
        }
        if (!image.isFile()) {
            throw new IllegalArgumentException("no such file: " + file);
        }
        Intent data = null;
        Uri output = away.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(away.getAction()) && output != null) {
            File target = new File(output.getPath());
            target.getParentFile().mkdirs();
            Files.copy(image.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            data = new Intent().setData(Uri.fromFile(image));
        }
        Intent asked = away;
        away = null;
        outside.add("picture given: " + image.getName());
        shadowOf(awayCaller).receiveResult(asked, Activity.RESULT_OK, data);
    }

    private static boolean hasMethod(Object bridge, String method, int arity) {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == arity) {
                return true;
            }
        }
        return false;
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

    /** Sets the shown date picker to the date yyyy-M-d (month from 1). */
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
        // services the app starts run at once: created the first time, then given the start command
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            runService(service);
        }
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
                if (requestCode >= 0) {
                    away = intent;
                    awayCaller = caller;
                }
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

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();

    private void runService(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        try {
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, services.size());
            outside.add("=> " + name.substring(name.lastIndexOf('.') + 1));
        } catch (ClassNotFoundException | NullPointerException e) {
            outside.add("service outside the app: " + intent);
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

    /** The view roots on screen, bottom first: the activity, then its shown dialogs and popups. */
    private List<View> windows() {
        return windows(true);
    }

    private List<View> windows(boolean popups) {
        List<View> roots = new ArrayList<View>();
        Activity top = top();
        if (top != null) {
            roots.add(top.getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // a dialog left open by a closed activity went with its window
            android.content.Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            boolean ownerGone = owner instanceof Activity && ((Activity) owner).isDestroyed();
            // a dialog shown again (its fragment restarted) is listed once
            if (dialog.isShowing() && dialog.getWindow() != null && !ownerGone && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        if (!popups) {
            return roots;
        }
        // popup windows (a choice sliding up from the bottom) over them
        for (View view : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (view.getClass().getName().startsWith(PopupWindow.class.getName()) && view.isAttachedToWindow()) {
                roots.add(view);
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
        // android:<name> is one of the system's ids (a dialog's buttons: android:button1 …)
        int id = idName.startsWith("android:")
                ? RuntimeEnvironment.getApplication().getResources().getIdentifier(idName.substring(8), "id", "android")
                : RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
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
                View child = group.getChildAt(i);
                // a pager's pages other than its current one are passed over
                if (group instanceof ViewPager && child.getLayoutParams() instanceof ViewPager.LayoutParams
                        && !((ViewPager.LayoutParams) child.getLayoutParams()).isDecor
                        && (Integer) ReflectionHelpers.getField(child.getLayoutParams(), "position") != ((ViewPager) group).getCurrentItem()) {
                    continue;
                }
                View found = findShown(child, id);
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
            WebView web = findWebView(windowsRoot());
            out.append("   web page: ").append(pageUrl(web)).append('\n');
            if (!String.valueOf(pageUrl(web)).equals(shadowOf(web).getLastLoadedUrl())) {
                out.append("   web page runs: ").append(shadowOf(web).getLastLoadedUrl()).append('\n');
            }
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
            if (text instanceof android.widget.CompoundButton) {
                // a switch or check box: its state
                shown = shown + (((android.widget.CompoundButton) text).isChecked() ? "[on]" : "[off]") + (text.isEnabled() ? "" : "[locked]");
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
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        try {
            if (view.getId() < 0x7f000000) {
                return "android:" + view.getResources().getResourceEntryName(view.getId());
            }
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
