/*
 * Holds the database, table and column names that the bookmark storage code builds its queries
 * from.
 */
package com.melvorix.best.medical.dictionary;

public class DBConstents {
public static final String DATABASE_NAME = "bookmark_medical_dec";
	
	public static final String TABLE = "table_Diseaese";
	public static final String ROW_ID ="_id";
	public static final String DISEASE_NO = "disease_no";
	
}
