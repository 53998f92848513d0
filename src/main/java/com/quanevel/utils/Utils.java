package com.quanevel.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.R;
import com.quanevel.objects.LoginRes;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class Utils {

	/* Cancel All Notification */
	public static void cancellAllNotication(Context mContext) {
		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
	}

	/**
	 * Removes stored login details and location from default SharedPreferences
	 * 
	 * @param mActivity
	 *            : Activity to get default SharedPrefrence
	 */
	public static void clearLoginCredetials(Activity mActivity) {
		// Each delPref makes its own commit, so this clears the keys with six separate disk
		// writes.
		delPref(mActivity, "user_id");
		delPref(mActivity, "session_id");
		delPref(mActivity, "balance");
		delPref(mActivity, "login_info");
		delPref(mActivity, "lat");
		delPref(mActivity, "longi");
	}

	/**
	 * @param ids
	 *            : string value separated by comma (,)
	 * @return: separated value from string
	 */
	public static ArrayList<String> asList(String ids) {
		// Whitespace around each comma is removed, so "1 , 2,3" gives [1, 2, 3]. A null ids
		// throws, and "" gives a list holding one empty string.
		String Id[] = ids.split("\\s*,\\s*");
		return new ArrayList<String>(Arrays.asList(Id));
	}

	/**
	 * Counts calendar days, not 24-hour spans, because both dates are first cut to midnight; for
	 * example 23:00 on one day to 01:00 the next gives 1.
	 */
	public static long daysBetween(Date startDate, Date endDate) {
		Calendar sDate = getDatePart(startDate);
		Calendar eDate = getDatePart(endDate);

		long daysBetween = 0;
		// Returns 0 when endDate is on or before startDate, never a negative number. The loop runs
		// once per day, so wide ranges cost time in proportion to their length.
		while (sDate.before(eDate)) {
			sDate.add(Calendar.DAY_OF_MONTH, 1);
			daysBetween++;
		}
		return daysBetween;
	}

	public static Bitmap decodeBase64(String file) {
		byte[] decodedByte = Base64.decode(file, 0);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	/**
	 * Removes the specified key value from default SharedPreferences file
	 * 
	 * @param mContext
	 *            : Context to get default SharedPrefrence
	 * @param key
	 *            : Key of value to be deleted
	 */
	public static void delPref(Context mContext, String key) {
		Editor edit = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
		edit.remove(key);
		// commit() writes to disk synchronously and blocks the calling thread until the write
		// ends.
		edit.commit();
	}

	/**
	 * Convert dp to pixels
	 * 
	 * @param mContext
	 *            : Context to get resources from
	 * @param value
	 *            : value in dp
	 * @return : converted value from dp to pixels
	 */
	public static float dpToPx(Context mContext, int value) {
		float pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
		return pixel;
	}

	// encode image to base64 string
	public static String encodeTobase64(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 keeps image quality but gives the largest JPEG. The full Base64 string is
		// also logged.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
		Debug.e("LOOK", imageEncoded);
		return imageEncoded;
	}

	public static String getAPIkey(Context mContext) {
		String result = "";
		try {

			// The key changes once a day, because it is built from the current date in the
			// device's default time zone as MMddyyyy, in Latin digits whatever the device's
			// locale, so client and server must agree on that date.
			String date = new SimpleDateFormat("MMddyyyy", Locale.US).format(new Date());
			String temp = date + "API_KEY_SALT";

			// On any failure the method returns "" rather than throwing.
			result = toMD5(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * @param mContext
	 *            : Context to get resources from
	 * @return : Orbitron typeface or null if it cannot be loaded
	 */
	public static Typeface getOrbitron(Context mContext) {
		Typeface typeFace = null;
		try {
			typeFace = Typeface.createFromAsset(mContext.getAssets(), "Orbitron-Regular.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeFace;
	}

	/**
	 * @param mContext
	 *            : mContext to get SharedPref
	 * @param fileName
	 *            : File name to hold key/value
	 * @param key
	 *            : Key to store value in mContext
	 * @return : string value associated with key in sharedPrefernce file
	 */
	public static String getPref(Context mContext, String fileName, String key, String defaultValue) {
		SharedPreferences file = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		String value = file.getString(key, defaultValue);
		return value;
	}

	/**
	 * @param mContext
	 *            : Context to get Android ID
	 * @return : Android Id of device or 'No DeviceId'
	 */
	public static String getAndroidId(Context mContext) {
		String androidId = "No DeviceId";
		try {
			androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			// A null or empty ANDROID_ID is reported as "No DeviceId", so callers never get null.
			if (androidId == null)
				androidId = "No DeviceId";
			else if (androidId.length() <= 0)
				androidId = "No DeviceId";

		} catch (Exception e) {
			e.printStackTrace();
		}
		Debug.e("", "aid : " + androidId);
		return androidId;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : version code of the app, or 0 if unavailable
	 */
	public static int getAppVersionCode(Context context) {
		int appVersion = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersion = packageInfo.versionCode;
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return appVersion;
	}

	/**
	 * @param mContext
	 *            : mContext to get resources from
	 * @return : Bold font style to apply typeFace
	 */
	public static Typeface getBold(Context mContext) {
		Typeface typeFace = null;
		try {
			typeFace = Typeface.createFromAsset(mContext.getAssets(), "Ubuntu-B.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeFace;
	}

	/**
	 * Uses the default time zone and locale, so the day boundary follows the device setting.
	 */
	public static Calendar getDatePart(Date date) {
		Calendar cal = Calendar.getInstance(); // get calendar instance
		cal.setTime(date); // set cal to date
		cal.set(Calendar.HOUR_OF_DAY, 0); // set hour to midnight
		cal.set(Calendar.MINUTE, 0); // set minute in hour
		cal.set(Calendar.SECOND, 0); // set second in minute
		cal.set(Calendar.MILLISECOND, 0); // set millisecond in second
		return cal;
	}

	/**
	 * @param mContext
	 *            : Context to get resources from
	 * @return : Device Screen height
	 */
	public static int getDeviceHeight(Context mContext) {
		int height = 800;
		try {
			DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
			height = displaymetrics.heightPixels;
		} catch (Exception e) {
			sendExceptionReport(e);
		}

		return height;
	}

	/**
	 * @param mContext
	 *            : Context to get resources from
	 * @return : Android Id of device or 'No DeviceId'
	 */
	public static String getDeviceId(Context mContext) {
		String androidId = "No DeviceId";
		try {
			androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId == null)
				androidId = "No DeviceId";
			else if (androidId.length() <= 0)
				androidId = "No DeviceId";
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return androidId;
	}

	/**
	 * @param mContext
	 *            : Context to get resources from
	 * @return : Device Screen Width
	 */
	public static int getDeviceWidth(Context mContext) {
		int displayWidth = 480;
		try {
			DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
			displayWidth = displaymetrics.widthPixels;
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return displayWidth;
	}

	/**
	 * @param filePath
	 *            : Filepath to get extenstion from
	 * @return : eliminates path from filePath and returns only extension of
	 *         file
	 */
	public static String getExtenstion(String filePath) {
		// Returns the text after the last dot, so "a/b.tar.gz" gives "gz"; with no dot it returns
		// "".
		if (filePath.contains(".")) {
			return filePath.substring(filePath.lastIndexOf(".") + 1);
		} else
			return "";
	}

	/**
	 * @param filePath
	 *            : filepath to get name from
	 * @return : eliminates path from filePath and returns only fileName with
	 *         extension
	 */
	public static String getFileName(String filePath) {
		// Returns "" for any path with no dot, even when it has a name. Otherwise it returns the
		// text after the last "/", or the whole path if there is no "/".
		if (filePath.contains(".")) {
			return filePath.substring(filePath.lastIndexOf("/") + 1);
		} else
			return "";
	}

	public static String getGmailAccounts(Context mContext) {
		String mGmailIds = null;
		try {
			AccountManager aManager = AccountManager.get(mContext);

			Account[] accounts = aManager.getAccountsByType("com.google");
			mGmailIds = "";
			// Names are joined with commas and the trailing comma is removed; no accounts gives
			// "", and any exception gives null.
			for (Account account : accounts) {
				mGmailIds += (account.name + ",");
			}

			if (mGmailIds.length() > 0) {
				mGmailIds = mGmailIds.substring(0, mGmailIds.length() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mGmailIds = null;
		}
		return mGmailIds;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : IMEI number of device
	 */
	public static String getIMEI(Context context) {
		String imei = "No IMEI";
		try {
			TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			imei = telephonyManager.getDeviceId();
			// A null or empty id becomes "No IMEI", and an exception also leaves "No IMEI".
			if (imei == null)
				imei = "No IMEI";
			else if (imei.length() <= 0)
				imei = "No IMEI";
		} catch (Exception e) {
			e.printStackTrace();
		}
		Debug.e("", "IMEI : " + imei);
		return imei;
	}

	/**
	 * @param mContext
	 *            : mContext to get resources from
	 * @return : stored login details if their status is 1, otherwise null
	 */
	public static LoginRes getLoginDetails(Context mContext) {
		// Reads the key "login_info" from the default preferences, where sign-up and login store
		// it and which clearLoginCredetials clears.
		LoginRes loginRes = null;
		String json = getPref(mContext, "login_info", "");
		if (json != null && json.length() > 0) {
			Gson gson = new Gson();
			loginRes = gson.fromJson(json, new TypeToken<LoginRes>() {
			}.getType());
		}
		// A stored response whose status is not 1 is treated the same as no login.
		if (loginRes != null && loginRes.status == 1)
			return loginRes;
		else
			return null;
	}

	/**
	 * @return : Normal font style to apply typeFace
	 */
	public static Typeface getNormal(Context context) {
		Typeface typeFace = null;
		try {
			typeFace = Typeface.createFromAsset(context.getAssets(), "Ubuntu-R.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeFace;
	}

	/**
	 * @return : os Api level version of user device
	 */
	public static int getOsAPILevel(Context context) {
		int osVersion = 0;
		try {
			osVersion = Build.VERSION.SDK_INT;

		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return osVersion;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : string value associated with user device os version
	 */
	public static String getOsVersion(Context context) {
		String osVersion = "";
		try {
			osVersion = Build.VERSION.RELEASE;
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return osVersion;
	}

	/**
	 * @return : File path of image
	 */
	public static File getOutputMediaFile() {

		File outPutFile = null;
		try {
			File mediaFolder = null;
			// Without writable external storage, the folder is placed under the system root
			// directory instead.
			if (isSDcardMounted()) {
				mediaFolder = new File(Constant.FOLDER_RIDEINN_PATH);
			} else
				mediaFolder = new File(Environment.getRootDirectory(), ".diamfair");

			if (mediaFolder.exists() || mediaFolder.mkdirs()) {
				// The current time in milliseconds is used as the name, so two calls in the same
				// millisecond produce the same file name. Any failure returns null.
				File newFile = new File(mediaFolder.getPath() + File.separator + new Date().getTime() + ".jpg");
				newFile.createNewFile();
				outPutFile = newFile;
			}
		} catch (Exception e) {
		}
		return outPutFile;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : brand of user device
	 */
	public static String getPhoneBrand(Context context) {
		String Brand = "";
		try {
			Brand = Build.BRAND;
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return Brand;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : model of user device
	 */
	public static String getPhoneModel(Context context) {
		String model = "";
		try {
			model = Build.MODEL;
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return model;
	}

	/**
	 * Function to extract integer value from default shareprefrence file
	 * 
	 * @param mContext
	 *            : Context to access shared prefrence.
	 * @param key
	 *            : Key to store value in mContext
	 * @param defaultValue
	 *            : default value to be referred if no value found for specified
	 *            key
	 * @return : Integer value associated with key in sharedPrefernce file
	 */
	public static int getPref(Context mContext, String key, int defaultValue) {
		SharedPreferences file = PreferenceManager.getDefaultSharedPreferences(mContext);
		int value = file.getInt(key, defaultValue);
		return value;
	}

	/**
	 * Function to extract long value from default shareprefrence file
	 * 
	 * @param mContext
	 *            : Context to access shared prefrence.
	 * @param key
	 *            : Key to store value in mContext
	 * @param defaultValue
	 *            : default value to be referred if no value found for specified
	 *            key
	 * @return : Long value associated with key in sharedPrefernce file
	 */
	public static long getPref(Context mContext, String key, long defaultValue) {
		SharedPreferences file = PreferenceManager.getDefaultSharedPreferences(mContext);
		long value = file.getLong(key, defaultValue);
		return value;
	}

	/**
	 * Function to extract string value from default shareprefrence file
	 * 
	 * @param mContext
	 *            : Context to access shared prefrence.
	 * @param key
	 *            : Key to store value in mContext
	 * @param defaultValue
	 *            : default value to be referred if no value found for specified
	 *            key
	 * @return : String value associated with key in sharedPrefernce file
	 */
	public static String getPref(Context mContext, String key, String defaultValue) {
		SharedPreferences file = PreferenceManager.getDefaultSharedPreferences(mContext);
		String value = file.getString(key, defaultValue);
		return value;
	}

	/**
	 * Function to extract boolean value from default SharedPreferences file
	 * 
	 * @param mContext
	 *            : Context to access shared prefrence.
	 * @param key
	 *            : Key to store value in mContext
	 * @param defaultValue
	 *            : default value to be referred if no value found for specified
	 *            key
	 * @return : boolean value associated with key in sharedPrefernce file
	 */
	public static boolean getPref(Context mContext, String key, boolean defaultValue) {
		SharedPreferences file = PreferenceManager.getDefaultSharedPreferences(mContext);
		boolean value = file.getBoolean(key, defaultValue);
		return value;
	}

	/**
	 * @param mContext
	 *            : Context to get resources from
	 * @return : raw fade animation
	 */
	public static LayoutAnimationController getRowFadeSpeedAnimation(Context mContext) {
		AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(mContext, R.anim.raw_fade);
		return new LayoutAnimationController(animation, 0.3f);
	}

	/**
	 * @param mContext
	 *            : mContext to get default SharedPref
	 * @return : user Id who has loged in application
	 */
	public static String getUid(Context mContext) {
		return Utils.getPref(mContext, "user_id", "");
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : true if device has got camera feature otherwise false
	 */
	public static boolean hasCameraFeature(Context context) {
		boolean hascamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
		return hascamera;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : true if has got flash camera feature otherwise false
	 */
	public static boolean hasFlashFeature(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}

	/**
	 * @param mContext
	 *            : Context
	 * @param view
	 *            : hide input keyboard of software if showing for that specific
	 *            view
	 */
	public static void hideKeyBoard(Context mContext, View view) {
		InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * @param mList
	 *            : String list containing values ["1","2","3"] etc
	 * @return : "1,2,3" etc
	 */
	public static String implode(ArrayList<String> mList) {
		String ids = "";
		try {
			for (String id : mList) {

				// Each id gets a leading comma, and the first comma is cut off below. An empty
				// list gives "", and a null list is caught and also gives "".
				ids += ("," + id);
			}
			if (ids.length() > 0) {
				if (ids.startsWith(","))
					ids = ids.substring(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ids = "";
		}
		return ids;
	}

	/**
	 * The first attempt uses an unlimited disk cache in the app's own cache directory. If that
	 * throws, a second configuration without the disk cache and without memory display caching is
	 * tried. Null is returned if both fail.
	 */
	public static ImageLoader initImageLoader(Context mContext) {
		ImageLoader imageLoader = null;

		try {
			File cacheDir = StorageUtils.getOwnCacheDirectory(mContext, ".diamfair/Cache");
			// Create configuration for ImageLoader

			DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
					.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).defaultDisplayImageOptions(defaultOptions)
					.diskCache(new UnlimitedDiskCache(cacheDir))
					.memoryCache(new WeakMemoryCache()).build();
			// Initialize ImageLoader with created configuration. Do it once.

			imageLoader = ImageLoader.getInstance();
			// ImageLoader is a singleton, so this sets up the shared instance for the whole app.
			imageLoader.init(config);
			L.writeLogs(false);

		} catch (Exception e) {
			sendExceptionReport(e);
			try {
				// Fall back to a configuration without the custom disk cache
				DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
						.bitmapConfig(Bitmap.Config.RGB_565).build();
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext).defaultDisplayImageOptions(defaultOptions)
						.memoryCache(new WeakMemoryCache()).build();
				// Initialize ImageLoader with created configuration. Do it
				// once.

				imageLoader = ImageLoader.getInstance();
				imageLoader.init(config);
				L.writeLogs(false);
			} catch (Exception e2) {
				sendExceptionReport(e2);
			}
		}
		return imageLoader;
	}

	/**
	 * @param context
	 *            : Context to get default SharedPref
	 * @return : true if User Account Is Activated
	 */
	public static boolean isAccountActivated(Context context) {
		return Utils.getPref(context, "is_account_activated", false);
	}

	/**
	 * @param context
	 * @return True if GPS provider is enabled false otherwise
	 */
	public static boolean isGPSProviderEnabled(Context context) {
		LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * @param context
	 * @return True if Internet is connected false otherwise
	 */
	public static boolean isInternetConnected(Context context) {
		boolean result = false;
		if (context != null) {
			try {
				ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				// Returns true if any network reports connected; a null context or an exception
				// gives false.
				NetworkInfo[] info = connManager.getAllNetworkInfo();
				if (info != null) {
					for (int i = 0; i < info.length; i++) {
						if (info[i].isConnected()) {
							result = true;
							break;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : true if GPS or network provider is enabled otherwise false
	 */
	public static boolean isLocationProviderEnabled(Context context) {
		boolean providerEnabled = isGPSProviderEnabled(context) || isNetworkProviderEnabled(context);
		return providerEnabled;
	}

	public static boolean isLocationProviderRequired(Context context) {
		String lat = getPref(context, "lat", "");
		String lng = getPref(context, "longi", "");
		// Location is needed whenever either stored coordinate is missing or empty.
		if (lat.length() <= 0 || lng.length() <= 0)
			return true;
		else
			return false;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @return : true if network provider is enabled otherwise false
	 */
	public static boolean isNetworkProviderEnabled(Context context) {
		LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static boolean isSDcardMounted() {
		String state = Environment.getExternalStorageState();
		// Only a read-write mount counts as mounted.
		if (Environment.MEDIA_MOUNTED.equals(state) && !Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isUserLoggedIn(Context mContext) {
		String uid = getUid(mContext);
		// A user counts as logged in whenever a non-empty "user_id" is stored.
		if (uid.length() > 0)
			return true;
		else
			return false;
	}

	public static void noInternet(Activity mActivity) {
		showDialog(mActivity, mActivity.getString(R.string.connection_title), mActivity.getString(R.string.connection_not_available));
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @param path
	 *            : updates android db for media scanning
	 */
	public static void notifyMediaScannerService(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[]{path}, null,
				new MediaScannerConnection.OnScanCompletedListener(){
				    @Override
				    public void onScanCompleted(String path, Uri uri) {
				        Debug.i("ExternalStorage", "Scanned " + path + ":");
				        Debug.i("ExternalStorage", "-> uri=" + uri);
				    }
				});
	}

	public static String nullSafe(int str, String defaultValue) {
		// Zero is treated as missing and replaced by defaultValue; any other value is turned into
		// decimal text.
		return (str != 0) ? str + "" : defaultValue;
	}

	/* null safe */
	public static String nullSafe(String str) {
		return (str == null) ? "" : str;
	}

	public static String nullSafe(String str, String defaultValue) {
		// Both null and "" fall back to defaultValue.
		return (!StringUtils.isEmpty(str)) ? str : defaultValue;
	}

	public static String nullSafeDash(String str) {
		return (StringUtils.isEmpty(str)) ? "-" : str;
	}

	public static String parseCalendarFormat(Calendar calendar, String format) {
		DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
		String date = formatter.format(calendar.getTime());
		return date;
	}

	/**
	 * @param time
	 *            : time to be parsed into formated string
	 * @param format
	 *            : String date format to use
	 * @return : converted time string into desired time format
	 */
	public static String parseTime(long time, String format) {
		DateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
		String date = formatter.format(new Date(time));
		return date;
	}

	/**
	 * @param time
	 *            : time to be parsed into formated string
	 * @param fromFormat
	 *            : String date format from to use
	 * @param toFormat
	 *            : String date format to use
	 * @return : converted time string into desired time format
	 */
	public static String parseTime(String time, String fromFormat, String toFormat) {
		SimpleDateFormat defaultDF = new SimpleDateFormat(fromFormat, Locale.getDefault());
		String strDate = "";
		try {
			// Returns "" on any parse failure, so callers cannot tell bad input apart from an
			// empty result.
			Date date = defaultDF.parse(time);
			SimpleDateFormat formatter = new SimpleDateFormat(toFormat, Locale.getDefault());
			strDate = formatter.format(date);
		} catch (Exception e) {
			Log.i("parseTime", e.getMessage() + "");
		}
		return strDate;
	}

	/**
	 * @param time
	 *            : time to be converted to date for specified format.
	 * @param format
	 *            : string date format to be use
	 * @return : converted time into date object of specified format
	 */
	public static Date parseTime(String time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		Date date;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			// A string that cannot be parsed gives the current time instead of an exception.
			date = new Date();
		}

		return date;
	}

	/**
	 * @param time
	 *            : time related to UTC time
	 * @param fromFormat
	 *            : string date format of time
	 * @param toFormat
	 *            : string date format of result
	 * @return : converted UTC time to default device time
	 */
	public static String parseTimeUTCtoDefault(String time, String fromFormat, String toFormat) {
		SimpleDateFormat defaultDF = new SimpleDateFormat(fromFormat, Locale.getDefault());
		String strDate = "";
		try {
			defaultDF.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The input is read as UTC, and the output below is written in the device's zone; for
			// example "10:00" UTC shows as "15:30" in a zone at +05:30.
			Date date = defaultDF.parse(time);
			SimpleDateFormat formatter = new SimpleDateFormat(toFormat, Locale.getDefault());
			formatter.setTimeZone(Calendar.getInstance().getTimeZone());
			strDate = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns "" if parsing or formatting fails.
		return strDate;

	}

	/**
	 * @param time
	 *            : time related to UTC time in specified format
	 * @param format
	 *            : string date format
	 * @return : converted UTC time to default device time Date object
	 */
	public static Date parseTimeUTCtoDefault(String time, String format) {
		SimpleDateFormat defaultDF = new SimpleDateFormat(format, Locale.getDefault());
		Date dateTs;
		try {
			defaultDF.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = defaultDF.parse(time);
			SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
			formatter.setTimeZone(Calendar.getInstance().getTimeZone());
			// Formatting and reparsing with the same local-zone formatter gives back the same
			// instant, truncated to the precision of the format. On failure the current time is
			// returned.
			dateTs = formatter.parse(formatter.format(date));
		} catch (Exception e) {
			e.printStackTrace();
			dateTs = new Date();
		}
		return dateTs;
	}

	/**
	 * @param first
	 *            : first value
	 * @param last
	 *            : last value
	 * @return : random float value between first and last value
	 */
	public static float random(float first, float last) {
		// Math.random() is in [0,1), so the result lies in [first, last).
		float val = (float) (first + Math.random() * (last - first));
		return val;
	}

	public static int random(int first, int last) {
		// The +1 span is cut down to whole steps, so each value from first to last is equally likely.
		int val = first + (int) (Math.random() * (last - first + 1));
		return val;
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @param path
	 *            : path to broadcast as mounted media when external storage is
	 *            not emulated
	 * @return : true if the broadcast was sent
	 */
	public static boolean resetExternalStorageMedia(Context context, String path) {
		boolean isApplied = false;
		try {
			// The broadcast is only sent for non-emulated storage, and the method returns true
			// only when it was sent.
			if (!Environment.isExternalStorageEmulated()) {
				File storagePath = new File(path);
				Uri uri = Uri.parse("file://" + storagePath);
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, uri));
				isApplied = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isApplied;
	}

	public static void scanMediaForFile(Context context, String file) {
		resetExternalStorageMedia(context, file);
		notifyMediaScannerService(context, file);
	}

	/**
	 * @param context
	 *            : Context function to perform
	 * @param emailId
	 *            : receiver emailId
	 */
	public static void sendEmail(Context context, String emailId) {
		context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailId.trim(), null)), "Send Email"));
	}

	public static void sendExceptionReport(Exception e) {
		e.printStackTrace();
	}

	/**
	 * Function to store integer value in default shareprefrence file
	 * 
	 * @param mContext
	 *            : Context for accessisng Default Shared PReference.
	 * @param key
	 *            : Key to store value in mContext
	 * @param value
	 *            : value to be store against asociated key
	 */
	public static void setPref(Context mContext, String key, int value) {
		Editor edit = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
		edit.putInt(key, value);
		edit.commit();
	}

	/**
	 * Function to store value in shareprefrence file
	 * 
	 * @param mContext
	 *            : Context for accessisng Default Shared PReference.
	 * @param key
	 *            : Key to store value in mContext
	 * @param value
	 *            : value to be store against asociated key
	 */
	public static void setPref(Context mContext, String key, long value) {
		Editor edit = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
		edit.putLong(key, value);
		edit.commit();
	}

	/**
	 * Function to store value in shareprefrence file
	 * 
	 * @param mContext
	 *            : Context for accessing Default Shared PReference.
	 * @param key
	 *            : Key to store value in mContext
	 * @param value
	 *            : value to be store against associated key
	 */
	public static void setPref(Context mContext, String key, String value) {
		Editor edit = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * Function to store value in shareprefrence file
	 * 
	 * @param mContext
	 *            : mContext for accessisng Shared PReference.
	 * @param fileName
	 *            : Name to store SharePreference
	 * @param key
	 *            : Key to store value in mContext
	 * @param value
	 *            : value to be store against asociated key
	 */
	public static void setPref(Context mContext, String fileName, String key, String value) {
		SharedPreferences file = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		Editor edit = file.edit();
		edit.putString(key, value);
		edit.commit();
	}

	/**
	 * Function to store values in default shareprefrence file
	 * 
	 * @param mContext
	 *            : mContext for accessing Default Shared PReference.
	 * @param key
	 *            : Key to store value in mContext
	 * @param value
	 *            : value to be store against associated key
	 */
	public static void setPref(Context mContext, String key, boolean value) {
		Editor file = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
		file.putBoolean(key, value);
		file.commit();
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @param title
	 *            : String string to be used as title of dialog
	 * @param description
	 *            : String to be descriped as description of dialog
	 */
	public static void showDialog(Activity context, String title, String description) {
		new MaterialDialog.Builder(context).title(title).content(description).positiveText(R.string.btn_ok).onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {
			}
		}).onNegative(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {

			}
		}).build().show();
	}

	/**
	 * @param context
	 *            : Context to get resources from
	 * @param title
	 *            : String string to be used as title of dialog
	 * @param description
	 *            : String to be descriped as description of dialog
	 * @param listener
	 *            : OnClickLisitner to be perform on click of positive button of
	 *            dialog
	 */
	public static void showDialog(Context context, String title, String description, final View.OnClickListener listener) {
		Dialog.Builder mBuilder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
			@Override
			public void onPositiveActionClicked(DialogFragment fragment) {
				super.onPositiveActionClicked(fragment);
				// Passes null as the View, so the listener must not use its argument.
				listener.onClick(null);
			}

			@Override
			public void onNegativeActionClicked(DialogFragment fragment) {
				super.onNegativeActionClicked(fragment);
			}
		};
		((SimpleDialog.Builder) mBuilder).message(description + "").title(title + "").positiveAction(context.getString(R.string.btn_ok));

		mBuilder.build(context).show();
	}

	/**
	 * @param mContext
	 *            : Context to get resources from
	 * @param title
	 *            : String string to be used as title of dialog
	 * @param description
	 *            : String to be descriped as description of dialog
	 * @param positive
	 *            : String to be used as button value of dialog
	 * @param negative
	 *            : String to be used as button value of dialog
	 * @param positiveListener
	 *            : OnClickLisitner to be perform on click of positive button
	 *            of dialog
	 * @param negativeListener
	 *            : OnClickListener to be perform on click of negative button of
	 *            dialog
	 */
	public static void showDialog(Context mContext, String title, String description, String positive, String negative,
			final View.OnClickListener positiveListener, final View.OnClickListener negativeListener) {
		Dialog.Builder mBuilder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
			@Override
			public void onPositiveActionClicked(DialogFragment fragment) {
				super.onPositiveActionClicked(fragment);
				// Both listeners are called without a null check and get a null View.
				positiveListener.onClick(null);
			}

			@Override
			public void onNegativeActionClicked(DialogFragment fragment) {
				super.onNegativeActionClicked(fragment);
				negativeListener.onClick(null);
			}
		};
		((SimpleDialog.Builder) mBuilder).message(description + "").title(title + "").positiveAction(positive + "").negativeAction(negative + "");

		mBuilder.build(mContext).show();

	}

	/**
	 * Convert sp to pixels
	 * 
	 * @param mContext
	 *            : Context to get resources from
	 * @param value
	 *            : value in sp
	 * @return : converted value from sp to pixels
	 */
	public static float spToPx(Context mContext, int value) {
		float pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, mContext.getResources().getDisplayMetrics());
		return pixel;
	}

	/**
	 * @param name
	 *            : name to be converted in init cap
	 * @return : name with its first letter in upper case, or "" if empty
	 */
	public static String toInitCap(String name) {
		try {
			if (name != null && name.length() > 0) {
				char[] stringArray = name.toCharArray();

				/**
				 * Making first letter capital
				 */
				stringArray[0] = Character.toUpperCase(stringArray[0]);
				name = new String(stringArray);
			} else
				name = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * Returns the MD5 digest as 32 lowercase hex characters, two per byte, or "" if hashing fails.
	 */
	public static String toMD5(String text) {
		String convertedText = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(text.getBytes("UTF-8"));
			byte[] digest = messageDigest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// Integer.toHexString drops the leading zero, so bytes below 0x10 get one added
				// here to keep each byte at two characters; for example 0x0a becomes "0a" rather
				// than "a".
				if ((0xff & digest[i]) < 0x10) {
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(0xFF & digest[i]));
			}
			convertedText = hexString.toString();
		} catch (Exception e) {
			sendExceptionReport(e);
		}
		return convertedText;
	}

	/**
	 * @param target
	 *            : emailId to be validated for email pattern
	 * @return : true if emailId is valid else false
	 */
	public static boolean validateEmail(CharSequence target) {
		if (TextUtils.isEmpty(target)) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}
}
