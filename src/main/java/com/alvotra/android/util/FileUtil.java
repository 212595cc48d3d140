/*
 * Locates, seeds and maintains the app's files. Fixed names under the internal files directory
 * hold configuration, vehicle and home data, and initCfg and initVehicles overwrite the first two
 * by reading same-named assets through getContent, which joins lines, and then writing them with
 * write2File. initExternalDir creates the external storage tree and can prune old files with
 * cleanFile. Separate helpers copy files, delete trees, look up cached files by a name derived
 * from a URL, read a photo's timestamp and load raw asset bytes.
 */
package com.alvotra.android.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.ExifInterface;
import android.text.format.DateUtils;

import com.alvotra.android.Constants;
import com.alvotra.android.AlvoTraApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtil {
	/**
	 * 获取配置文件存储路径<br>
	 * 注意：此处只是文件路径，不一定存在该文件
	 */
	public static File getConfigCacheFile(Context context) {
		// A null context yields null instead of a path, so write2File then fails and returns false
		// when initCfg passes this on.
		if (context == null) {
			return null;
		}
		File dir = context.getFilesDir();
		// The name matches both the asset that initCfg reads and the file that delConfigCacheFile
		// removes.
		return new File(dir.getAbsoluteFile() + File.separator + "configuration");
	}

	/**
	 * 获取vehicles文件存储路径<br>
	 * 注意：此处只是文件路径，不一定存在该文件
	 */
	public static File getVehicleCacheFile(Context context) {
		if (context == null) {
			return null;
		}
		File dir = context.getFilesDir();
		// The name matches the asset that initVehicles opens, so the seeded copy lands at this
		// path.
		File file = new File(dir.getAbsoluteFile() + File.separator + "sift_brand_genre");
		return file;
	}

	/**
	 * 删除配置文件<br>
	 */
	public static void delConfigCacheFile(Context context) {
		if (context == null) {
			return;
		}
		File dir = context.getFilesDir();
		// Rebuilds the same path as getConfigCacheFile; the result of delete is ignored, so the
		// caller can't tell whether removal succeeded.
		File file = new File(dir.getAbsoluteFile() + File.separator + "configuration");
		if (file.exists()) {
			file.delete();
		}
	}
	
	/**
	 * 获取home配置文件地址.<br>
	 */
	public static File getHomeConfigFile() {
		// Uses the application context rather than a parameter, so it can be called where no
		// Context is at hand.
		Context context = AlvoTraApplication.getContext();
		File dir = context.getFilesDir();
		File file = new File(dir.getAbsoluteFile() + File.separator + "home_config_6_0");
		return file;
	}

	/**
	 * 初始化vehicles文件<br>
	 * 注意：此处不检查文件是否存在，直接进行覆盖写文件<br>
	 */
	public static void initVehicles(Context context) {
		try {
			// A missing asset or a null context throws and is only logged as an error; a null from
			// getContent makes write2File return false, which is logged as a failure.
			if (write2File(getContent(context.getResources().getAssets().open("sift_brand_genre")), getVehicleCacheFile(context))) {
				L.i("init vehicles successed");
			} else {
				L.i("init vehicles failed");
			}
		} catch (Exception e) {
			L.i("init vehicles error");
		}
	}

	/**
	 * 用assets中配置初始化本地配置<br>
	 * 注意：此处不检查文件是否存在，直接进行覆盖写文件
	 */
	public static void initCfg(Context context) {
		try {
			if (write2File(getContent(context.getResources().getAssets().open("configuration")), getConfigCacheFile(context))) {
				L.i("init cfg successed");
			} else {
				L.i("init cfg failed");
			}
		} catch (Exception e) {
			L.i("init cfg error");
		}
	}

	/**
	 * 获取流中内容（不保留换行符）
	 */
	public static String getContent(InputStream in) {
		// A null stream gives null, which is distinct from "" for an empty stream.
		if (in == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		InputStreamReader input = null;
		BufferedReader bf = null;
		String line = null;
		try {
			input = new InputStreamReader(in);
			bf = new BufferedReader(input);
			// readLine strips line terminators and nothing is put back, so "a\nb" comes out as
			// "ab".
			while ((line = bf.readLine()) != null) {
				result.append(line);
			}
			if (in != null) {
				in.close();
			}
			if (input != null) {
				input.close();
			}
			if (bf != null) {
				bf.close();
			}
		} catch (Exception e) {
			// Any read error discards text already read and returns null.
			return null;
		}
		return result.toString();
	}

	/**
	 * 获取文件内容
	 */
	public static String getContent(File file) {
		if (file == null) {
			return null;
		}
		try {
			// A missing or unreadable file makes FileInputStream throw, and that becomes null
			// here.
			return getContent(new FileInputStream(file));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 换行问题尚未解决
	 */
	public static boolean write2File(String content, File file) {
		try {
			// Opening without append truncates any existing file; a null file or null content
			// throws and the method returns false.
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter osw = new OutputStreamWriter(fos);
			osw.write(content);
			osw.flush();
			osw.close();
			fos.close();
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * 初始化外部存储路径<br>
	 * @param clean 是否清空文件夹
	 */
	public static boolean initExternalDir(boolean clean) {
		// When external storage is unavailable, no directory is touched and the result is false.
		if (com.alvotra.common.utils.Utils.isExternalStorageEnable()) {
			// BASE
			File baseDir = new File(Constants.EXTERNAL_DIR);
			if (!baseDir.exists()) {
				baseDir.mkdirs();
			}
			// CACHE
			File cacheDir = new File(Constants.CACHE_DIR);
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			} else if (clean) {
				// The age is 210 days: 210 * 24 = 5040 hours, times 3,600,000 ms = 18,144,000,000
				// ms, computed as long because HOUR_IN_MILLIS is long. cleanFile also deletes
				// cacheDir once it is empty, so mkdirs recreates it.
				cleanFile(cacheDir, 210 * 24 * DateUtils.HOUR_IN_MILLIS);
				cacheDir.mkdirs();
			}
			// LOG
			File logDir = new File(Constants.LOG_DIR);
			if (!logDir.exists()) {
				logDir.mkdirs();
			} else if (clean) {
				cleanFile(logDir, 210 * 24 * DateUtils.HOUR_IN_MILLIS);
				logDir.mkdirs();
			}
			// FILES
			File filesDir = new File(Constants.FILES_DIR);
			if (!filesDir.exists()) {
				filesDir.mkdirs();
			} else if (clean) {
				cleanFile(filesDir, 210 * 24 * DateUtils.HOUR_IN_MILLIS);
				filesDir.mkdirs();
			}
			// DATA
			File dataDir = new File(Constants.DATA_DIR);
			// DATA is only created, never pruned.
			if (!dataDir.exists()) {
				dataDir.mkdirs();
			}
			// Returns true even if a mkdirs call failed, since their results are ignored.
			return true;
		}
		return false;
	}
	
	// 递归删除超过 time 毫秒未修改的文件，并尝试删除已清空的目录
	public static void cleanFile(File dir, long time){
		if (dir == null){
			return;
		}
		if (!dir.exists()){
			return;
		}
		// Children are handled first. The directory delete then only succeeds if everything inside
		// was removed, so directories still holding recent files survive while empty ones go
		// whatever their age.
		if(dir.isDirectory()) {
			File[] temps = dir.listFiles();
			if (temps == null){
				return;
			}
			int length = temps.length;
			for (int i = 0; i < length; i++) {
				cleanFile(temps[i], time);
			}
			dir.delete();
		} else if(System.currentTimeMillis() - dir.lastModified() > time) {
			dir.delete();
		}
	}
	
	public static void removeDirectory(File directory) throws IOException {
		// Depth-first, so each directory is emptied before its own delete.
		if (directory.isDirectory()) {
			for (File child : directory.listFiles()) {
				String filename = child.getName();
				if (filename.equals(".") || filename.equals("..")) {
					continue;
				}
				removeDirectory(child);
			}
		}
		if (directory.exists()) {
			// A directory or file that still exists but can't be deleted aborts the whole walk
			// with an IOException.
			if (!directory.delete()) {
				throw new IOException("Failed to delete directory");
			}
		}
	}
	
	public static boolean copyFile(String srcFileName, String destFileName){
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			// A byte-for-byte copy in 5 KB chunks; the destination is created or truncated.
			bis = new BufferedInputStream(new FileInputStream(srcFileName));
			bos = new BufferedOutputStream(new FileOutputStream(destFileName));
			byte[] buf = new byte[5 * 1024];
			int c = 0;
			while ((c = bis.read(buf)) != -1) {
				bos.write(buf, 0, c);
			}
			bos.flush();
		} catch (Exception e) {
			// Any open, read or write error gives false; finally closes whichever streams were
			// opened.
			return false;
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}
	
	public static boolean isExistsInFilesDir(String fileName){
		// An empty name returns false without touching the application context.
		if (Utils.isEmpty(fileName)){
			return false;
		}
		Context app = AlvoTraApplication.getContext();
		File fileDir = app.getFilesDir();
		File file = new File(fileDir.getAbsoluteFile(), fileName);
		return file.exists();
	}
	
	public static String getUrlCachePathInScardCacheDir(String url){
		if (Utils.isEmpty(url)){
			return null;
		}
		// The cache file name is derived from the trimmed URL; the path is returned only if that
		// file already exists, otherwise null.
		String fileName = com.alvotra.common.utils.Utils.toCharString(url.trim());
		String cacheFilePath = Constants.CACHE_DIR + File.separator + fileName;
		if (new File(cacheFilePath).exists()){
			return cacheFilePath;
		}
		return null;
	}
	/**
	 * Same lookup and result as getUrlCachePathInScardCacheDir.
	 */
	public static String getCachePathDir(String url) {
		if (Utils.isEmpty(url)) {
			return null;
		}
		String fileName = com.alvotra.common.utils.Utils.toCharString(url.trim());
		String cacheFilePath = Constants.CACHE_DIR + File.separator + fileName;
		if (new File(cacheFilePath).exists()) {
			return cacheFilePath;
		}
		return null;
	}
	
	public static Long getPhotoCreateTime(String path){
		// Stays null when the file is missing; otherwise it starts as the file's modification
		// time.
		Long time = null;
		File file = new File(path);
		if (file.exists()){
			time = file.lastModified();
			// The suffix check is case-sensitive, so ".JPG" keeps the modification time.
			if (path.endsWith(".jpg") || path.endsWith(".jpeg")){
				try {
					ExifInterface exif = new ExifInterface(path); 
					String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME); 
					// The EXIF DateTime tag uses colons in the date part, hence this pattern; a
					// parse exception is logged and the modification time is kept.
					time = DateUtil.string2TimeMillis("yyyy:MM:dd HH:mm:ss", dateTime);
				} catch (Exception e) {
					L.e("getPhotoCreateTime", e);
				} 
			}
		}
		return time;
	}

	public static byte[] getAssertsFile(Context context, String fileName){
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			if (is == null){
				return null;
			}
			BufferedInputStream bis = null;
			try {
				bis = new BufferedInputStream(is);
				// The whole asset is read in one call into a buffer sized by available().
				byte[] buf = new byte[bis.available()];
				bis.read(buf);
				return buf;
			} catch (IOException e) {
			}finally{
				if (bis != null){
					try {
						bis.close();
					} catch (Exception e) {
					}
				}
			}
		} catch (IOException e) {
			// A missing asset is printed and yields null; an inner read IOException falls through
			// to the null at the end.
			e.printStackTrace();
			return null;
		}
		return null;
	}
}
