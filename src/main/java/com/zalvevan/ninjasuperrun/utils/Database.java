/*
 * Stores per-level mission progress in a single SQLite table, one row per level keyed by the level
 * number, holding coin, star, diamond and ball counts and a lock flag. SQLiteOpenHelper creates
 * the table on first use and rebuilds it on a schema version change. Callers must call
 * openDatabase first, which caches a writable handle in mSQLiteDatabase. Reads and writes then go
 * through that handle, and once it is closed they do nothing or return empty results. Rows are
 * converted to and from MissionModel objects.
 */
package com.zalvevan.ninjasuperrun.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalvevan.ninjasuperrun.object.MissionModel;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper{

	/**
	 * Null until openDatabase runs, and every record method dereferences it, so openDatabase must
	 * come first.
	 */
	private SQLiteDatabase mSQLiteDatabase = null;
	private final static String NAME_DB = "NINJASUPERRUN.db";
	/**
	 * Raising this number makes onUpgrade run on devices that already have the database.
	 */
	private final static int VERSION = 1;
	
	
	public final String TABLE_MISSION = "MISSION";
	public final String LEVEL = "LEVEL";
	public final String COIN = "COIN";
	public final String STAR = "STAR";
	public final String DIAMOND = "DIAMOND";
	public final String BALL = "BALL";
	public final String ISLOCK = "ISLOCK";

	public Database(Context context) {
		super(context,NAME_DB, null, VERSION);
	}

	/**
	 * Tao bang mission
	 * @param db
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// LEVEL is the primary key, so each level number can appear at most once.
		String cmdCreateMissionTable = "CREATE TABLE "+TABLE_MISSION +" ( "
				+ LEVEL + " INTEGER PRIMARY KEY ,"
				+ COIN + " INTEGER NOT NULL,"
				+ STAR + " INTEGER NOT NULL,"
				+ DIAMOND + " INTEGER NOT NULL ,"
				+ BALL + " INTEGER NOT NULL ,"
				+ ISLOCK + " INTEGER NOT NULL );";

		db.execSQL(cmdCreateMissionTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping and recreating the table discards all saved mission rows on any version change;
		// no data is carried over.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_MISSION);

		onCreate(db);
	}


	/**
	 * 
	 * Open Database
	 */
	public void openDatabase() {
		mSQLiteDatabase = getWritableDatabase();
	}
	/**
	 * Closes the helper's cached database, after which isOpen() on mSQLiteDatabase reports false
	 * and the record methods skip their work.
	 */
	public void closeDatabase() { close(); }


	public void execSQL(String sql) {
		mSQLiteDatabase.execSQL(sql);
	}

	public Cursor getCursorQuery(String table, String[] columns, String selection, String[] selectionArgs, String groupby, String having, String orderby) {
		return mSQLiteDatabase.query(table, columns, selection, selectionArgs, groupby, having, orderby);
	}

	/**
	 * Truy van raw SQL
	 * @param def SQL
	 * @return Cursor
	 */
	public Cursor getCursorRawQuery(String def) {
		return mSQLiteDatabase.rawQuery(def,null);
	}

	/**
	 * 
	 * @param mission
	 */
	public void addRecord(MissionModel mission) {
		if (mSQLiteDatabase.isOpen()) {
			ContentValues cv = new ContentValues();

			cv.put(LEVEL, mission.getLevel());
			cv.put(COIN, mission.getCoin());
			cv.put(STAR, mission.getStar());

			cv.put(DIAMOND, mission.getDiamond());
			cv.put(BALL, mission.getBall());
			cv.put(ISLOCK, mission.isLock());
			// If a row with this LEVEL already exists, the primary key is violated; insert then
			// returns -1 and leaves the table unchanged instead of throwing.
			mSQLiteDatabase.insert(TABLE_MISSION, null, cv);
		}
	}

	/**
	 * Lay mission theo id
	 */
	public MissionModel getMissionModelByLevel(int id) {

		MissionModel mission=new MissionModel();
		if (mSQLiteDatabase.isOpen()) {


			// For example, id 3 gives "SELECT * FROM MISSION WHERE LEVEL = 3".
			String sql = "SELECT * FROM " + TABLE_MISSION + " WHERE " + LEVEL + " = " + id;

			Cursor mCursor = getCursorRawQuery(sql);

			// The primary key allows at most one matching row. With no match, the caller gets a
			// MissionModel still holding its default values, not null.
			while (mCursor.moveToNext()) {

				
				int level = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
				
				int coin = mCursor.getInt(mCursor.getColumnIndex(COIN));

				int star = mCursor.getInt(mCursor.getColumnIndex(STAR));
				int diamond = mCursor.getInt(mCursor.getColumnIndex(DIAMOND));
				int ball = mCursor.getInt(mCursor.getColumnIndex(BALL));
				int lock =mCursor.getInt(mCursor.getColumnIndex(ISLOCK));
				

				mission.setLevel(level);
				mission.setCoin(coin);
				mission.setStar(star);
				mission.setDiamond(diamond);
				mission.setBall(ball);
				mission.setLock(lock);
			}
			mCursor.close();
			
		}
		return mission;
	}

	/**
	 * Lay danh sach mission
	 * @return List mission
	 */
	public ArrayList<MissionModel> getMissionModelList() {
		// The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
		ArrayList<MissionModel> list=new ArrayList<MissionModel>();
		if (mSQLiteDatabase.isOpen()) {
			String sql = "SELECT * FROM " + TABLE_MISSION;


			Cursor mCursor = getCursorRawQuery(sql);

			while (mCursor.moveToNext()) {

				// A new model is made for each row so that each list entry holds its own values.
				MissionModel mission=new MissionModel();
				int level = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
				
				int coin = mCursor.getInt(mCursor.getColumnIndex(COIN));

				int star = mCursor.getInt(mCursor.getColumnIndex(STAR));
				int diamond = mCursor.getInt(mCursor.getColumnIndex(DIAMOND));
				int ball = mCursor.getInt(mCursor.getColumnIndex(BALL));
				int lock =mCursor.getInt(mCursor.getColumnIndex(ISLOCK));
				

				mission.setLevel(level);
				mission.setCoin(coin);
				mission.setStar(star);
				mission.setDiamond(diamond);
				mission.setBall(ball);
				mission.setLock(lock);
				
				list.add(mission);
			}
			mCursor.close();
		}
		return list;
	}

	/**
	 * Deletes rows one level at a time while iterating the cursor over the same table.
	 */
	public void clearMissionTableData(){
		if (mSQLiteDatabase.isOpen()) {
			String query = "SELECT * FROM " + TABLE_MISSION;
			Cursor mCursor = getCursorRawQuery(query);
			if(mCursor.getCount() >0){
				while (mCursor.moveToNext()) {
					int id = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
					// Each call removes the single row whose level matches the current cursor row.
					mSQLiteDatabase.delete(TABLE_MISSION, LEVEL+"="+id, null);
				}

			}
			mCursor.close();

		}
	}

	
	/**
	 * 
	 * @param mission
	 */
    public void updateRecord(MissionModel mission) {
        if (mSQLiteDatabase.isOpen()) {
            ContentValues cv = new ContentValues();
            cv.put(LEVEL, mission.getLevel());
            cv.put(COIN, mission.getCoin());
			cv.put(STAR, mission.getStar());					
            cv.put(DIAMOND, mission.getDiamond());
			cv.put(BALL, mission.getBall());		
			cv.put(ISLOCK, mission.isLock());
			
            // Matches by LEVEL. If no row has this level, nothing is updated and no row is
            // inserted; LEVEL itself is rewritten with the same value.
            mSQLiteDatabase.update(TABLE_MISSION, cv, LEVEL+"="+mission.getLevel(), null);
        }
    }
}
