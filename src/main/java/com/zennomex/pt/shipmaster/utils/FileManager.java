/*
 * Lists MP3 audio files recorded in the device's external media store and returns them as Music
 * objects, skipping rows whose file is no longer on disk. A lazily created singleton keeps the
 * Context from the first getInstance call and its ContentResolver in static fields, and getMusics
 * uses that resolver for its query. Because of this, getInstance must run before getMusics, and
 * contexts passed on later calls are ignored.
 */
package com.zennomex.pt.shipmaster.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.zennomex.pt.shipmaster.bean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取音乐列表
 */
public class FileManager {
	/**
	 * Monitor guarding creation of the singleton, so concurrent first calls build only one
	 * instance.
	 */
	private static Object mLock  = new Object();
	private static FileManager mInstance = null;
	private static Context mContext = null;
	private static ContentResolver mContentResolver = null;
	
	/**
	 * 实例化FileManager对象
	 * @return 返回实例化后的FileManager对象
	 */
	public static FileManager getInstance(Context context){
		if(mInstance == null){
			synchronized(mLock){
				// The second null check under the lock stops a thread that passed the first check
				// while another was creating the instance from replacing it.
				if(mInstance == null){
					mInstance = new FileManager();
					mContext = context;
					mContentResolver = mContext.getContentResolver();
				}
			}
		}
		return mInstance;
	}
	
	/**
	 * 通过查询内容提供者得到音乐列表
	 * @return 返回音乐列表
	 */
	public List<Music> getMusics(){
		//存放音乐列表的List
		List<Music> mMusics = new ArrayList<Music>();
		Cursor mCursor = null;
		try{
			mCursor = mContentResolver.query(
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					null, null, null,
					MediaStore.Audio.Media.TITLE_KEY/*按TITLE排序*/);


				// Rows come back ordered by title key; a row whose DATA path does not exist as a
				// file is skipped before any other column is read.
				while (mCursor.moveToNext()) {
					String path = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
					File file=new File(path);
					if(!file.exists()){
						continue;
					}else{
                        //获取音乐名称
						String name = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
						String album = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
						String artist = mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                        //获取音乐列表中文件大小
						long size = mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
						int duration = mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
						int id = mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
						// The filter looks only at the display name and is case-sensitive: "a.mp3"
						// is kept, while "a.MP3" and "a.wav" are dropped.
						if(name.contains(".mp3")){
							//将音乐信息加入音乐列表
							Music msc = new Music(name, path, album, artist, size,duration);
							mMusics.add(msc);
						}
					}
				}
			
			
		}catch(Exception e){
			// Any exception ends the scan early, and the songs added before it are still returned.
			e.printStackTrace();
		}finally{
			// The cursor is closed on both the normal and the exception path.
			if(mCursor != null){
				mCursor.close();
			}
		}
		return mMusics;
	}

}
