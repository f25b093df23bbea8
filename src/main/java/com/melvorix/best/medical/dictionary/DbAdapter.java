/*
 * Wraps the bookmark table, where each row holds one disease number as text. open() must run
 * before any other method, because it creates the helper and the writable database the queries
 * use; close() releases the helper. The activities shown open an adapter, make their calls and
 * close it again. The presence check, insert, listing and delete all match on the disease_no
 * column.
 */
package com.melvorix.best.medical.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DbAdapter {

	SQLiteHelper sqHelp;
	SQLiteDatabase db;
	Context cc;
	public DbAdapter(Context context)
	{
		this.cc=context;
	}
	
	/**
	 * Builds a new helper on every call; close() only releases the helper from the latest open.
	 */
	public DbAdapter open() throws SQLException{
		sqHelp = new SQLiteHelper(cc);
		db = sqHelp.getWritableDatabase();
		return this;
		
	}

	public void close() {
	        sqHelp.close();
	}
	/**
	 * True when the table holds at least one row.
	 */
	public boolean DbHaveData(){
		boolean status = false; 
		String[] columns= new String[]{DBConstents.DISEASE_NO};			                             
                 Cursor c = db.query(DBConstents.TABLE, columns,                                              
                                                 null, null, null, null, null);
                  if (c != null){
                	  if(c.getCount() > 0){
                		  status = true;
                	  }
                	  c.close();
                  }
		
		return status;
		
		
	}
	
	public ArrayList<String> getAllDiseasesFromDb(){
		ArrayList<String> all_disease_nos = new ArrayList<String>();
		String[] columns= new String[]{DBConstents.DISEASE_NO};			                             
                 Cursor c = db.query(DBConstents.TABLE, columns,                                              
                                                 null, null, null, null, null);

          if (c != null){
                if(c.getCount() > 0){
                        c.moveToFirst();
                        // The value is read before the cursor moves, so the first row is included
                        // and the loop ends after the last row.
                        while(!c.isAfterLast()) {
                                String dis_no = c.getString(0);
                                c.moveToNext();
                                all_disease_nos.add(dis_no);
                }
                }
                c.close();

        }
             
		return all_disease_nos;
		
	}
	public boolean AddDiseaseToDb(String disease_no){
		ContentValues initialValues = new ContentValues();
		initialValues.put(DBConstents.DISEASE_NO, disease_no);
		long value=   db.insert(DBConstents.TABLE, null, initialValues);
		// insert returns -1 on failure and a row id otherwise, so a positive value means the row
		// was added.
		if(value > 0){
			return true;
		}
		return false;
	}
	/**
	 * Returns "exist" when any row has this number, otherwise "notexist".
	 */
	public String Check_Disease_in_Db(String dis_no){
	    	Cursor c=db.rawQuery("SELECT * FROm " + DBConstents.TABLE +" where disease_no = ?", new String[]{dis_no});
	    	if(c != null ){
	    		if(c.getCount() > 0){
	    			c.close();
	    			return "exist";	    			
	    		}
	    		c.close();
	    	}
	    	return "notexist";

	}
	public boolean DeleteDiseaseFromDb(String disease_no){
		return db.delete(DBConstents.TABLE, DBConstents.DISEASE_NO + "=?", new String[]{disease_no} ) > 0;
	}
}
