/*
 * Implements the app's Room database for a single table, BlackOps4Class. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, checks and opens the schema, then passes it to the
 * configured SQLite helper factory. The invalidation tracker watches the same table so observers
 * hear of changes. blackOps4ClassDao lazily builds one DAO bound to this database. clearAllTables
 * empties the table in a transaction and then compacts the file. The schema text in
 * createAllTables and the expected columns in validateMigration must describe the same columns, or
 * validation throws.
 */
package com.jalvevia.blackops4classcreator;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class BlackOps4Database_Impl extends BlackOps4Database {
  /**
   * Volatile so the double-checked locking in blackOps4ClassDao sees a fully built DAO from any
   * thread; it stays null until the DAO is first requested.
   */
  private volatile BlackOps4ClassDao _blackOps4ClassDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is given to the delegate. The two strings passed after it go to
    // RoomOpenHelper, and the first also appears in the row written to room_master_table below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the 29 entries checked in
        // validateMigration. The photo id columns are mixed: two are INTEGER and the rest are
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlackOps4Class` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `primaryGunName` TEXT NOT NULL, `secondaryGunName` TEXT NOT NULL, `primaryGunPhotoId` INTEGER NOT NULL, `secondaryGunPhotoId` INTEGER NOT NULL, `gearPhotoId` TEXT NOT NULL, `equipmentPhotoId` TEXT NOT NULL, `perk1PhotoId` TEXT NOT NULL, `perk2PhotoId` TEXT NOT NULL, `perk3PhotoId` TEXT NOT NULL, `perk4PhotoId` TEXT NOT NULL, `perk5PhotoId` TEXT NOT NULL, `perk6PhotoId` TEXT NOT NULL, `points` INTEGER NOT NULL, `primaryGunAttach1PhotoId` TEXT NOT NULL, `primaryGunAttach2PhotoId` TEXT NOT NULL, `primaryGunAttach3PhotoId` TEXT NOT NULL, `primaryGunAttach4PhotoId` TEXT NOT NULL, `primaryGunAttach5PhotoId` TEXT NOT NULL, `primaryGunAttach6PhotoId` TEXT NOT NULL, `secondaryGunAttach1PhotoId` TEXT NOT NULL, `secondaryGunAttach2PhotoId` TEXT NOT NULL, `secondaryGunAttach3PhotoId` TEXT NOT NULL, `secondaryGunAttach4PhotoId` TEXT NOT NULL, `secondaryGunAttach5PhotoId` TEXT NOT NULL, `secondaryGunAttach6PhotoId` TEXT NOT NULL, `wildcard1PhotoId` TEXT NOT NULL, `wildcard2PhotoId` TEXT NOT NULL, `wildcard3PhotoId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in room_master_table, even if
        // table creation runs more than once.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d65b0890a10fad7ca659618a6f7f4db2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `BlackOps4Class`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
        // Registered callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized and before user
        // callbacks run, so both work against the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape. Each Column takes a name, SQL type, not-null flag and primary
        // key position, so only id has position 1. The capacity of 29 equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBlackOps4Class = new HashMap<String, TableInfo.Column>(29);
        _columnsBlackOps4Class.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBlackOps4Class.put("primaryGunName", new TableInfo.Column("primaryGunName", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunName", new TableInfo.Column("secondaryGunName", "TEXT", true, 0));
        _columnsBlackOps4Class.put("primaryGunPhotoId", new TableInfo.Column("primaryGunPhotoId", "INTEGER", true, 0));
        _columnsBlackOps4Class.put("secondaryGunPhotoId", new TableInfo.Column("secondaryGunPhotoId", "INTEGER", true, 0));
        _columnsBlackOps4Class.put("gearPhotoId", new TableInfo.Column("gearPhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("equipmentPhotoId", new TableInfo.Column("equipmentPhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("perk1PhotoId", new TableInfo.Column("perk1PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("perk2PhotoId", new TableInfo.Column("perk2PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("perk3PhotoId", new TableInfo.Column("perk3PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("perk4PhotoId", new TableInfo.Column("perk4PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("perk5PhotoId", new TableInfo.Column("perk5PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("perk6PhotoId", new TableInfo.Column("perk6PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("points", new TableInfo.Column("points", "INTEGER", true, 0));
        _columnsBlackOps4Class.put("primaryGunAttach1PhotoId", new TableInfo.Column("primaryGunAttach1PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("primaryGunAttach2PhotoId", new TableInfo.Column("primaryGunAttach2PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("primaryGunAttach3PhotoId", new TableInfo.Column("primaryGunAttach3PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("primaryGunAttach4PhotoId", new TableInfo.Column("primaryGunAttach4PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("primaryGunAttach5PhotoId", new TableInfo.Column("primaryGunAttach5PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("primaryGunAttach6PhotoId", new TableInfo.Column("primaryGunAttach6PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunAttach1PhotoId", new TableInfo.Column("secondaryGunAttach1PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunAttach2PhotoId", new TableInfo.Column("secondaryGunAttach2PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunAttach3PhotoId", new TableInfo.Column("secondaryGunAttach3PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunAttach4PhotoId", new TableInfo.Column("secondaryGunAttach4PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunAttach5PhotoId", new TableInfo.Column("secondaryGunAttach5PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("secondaryGunAttach6PhotoId", new TableInfo.Column("secondaryGunAttach6PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("wildcard1PhotoId", new TableInfo.Column("wildcard1PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("wildcard2PhotoId", new TableInfo.Column("wildcard2PhotoId", "TEXT", true, 0));
        _columnsBlackOps4Class.put("wildcard3PhotoId", new TableInfo.Column("wildcard3PhotoId", "TEXT", true, 0));
        // No foreign keys or indices are expected, so the table read back must also have none for
        // equals to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlackOps4Class = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlackOps4Class = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlackOps4Class = new TableInfo("BlackOps4Class", _columnsBlackOps4Class, _foreignKeysBlackOps4Class, _indicesBlackOps4Class);
        // Reads the table's actual schema from SQLite. Any difference in a column's name, type,
        // nullability or key position, for example points stored as TEXT, fails the equals check
        // below. Opening then stops with both descriptions in the exception message.
        final TableInfo _existingBlackOps4Class = TableInfo.read(_db, "BlackOps4Class");
        if (! _infoBlackOps4Class.equals(_existingBlackOps4Class)) {
          throw new IllegalStateException("Migration didn't properly handle BlackOps4Class(com.jalvevia.blackops4classcreator.BlackOps4Class).\n"
                  + " Expected:\n" + _infoBlackOps4Class + "\n"
                  + " Found:\n" + _existingBlackOps4Class);
        }
      }
    }, "d65b0890a10fad7ca659618a6f7f4db2", "b50df4e61187bdea36268a9f45783898");
    // The database file name comes from the configuration, and the factory decides which SQLite
    // helper implementation wraps the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names the one table whose writes are tracked, so observers of BlackOps4Class queries are
    // told when it changes.
    return new InvalidationTracker(this, "BlackOps4Class");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM all do
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction means a failure rolls the rows back. If an exception occurs,
      // setTransactionSuccessful is skipped and endTransaction in finally discards the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BlackOps4Class`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even on failure. It forces a full WAL checkpoint and
      // closes the returned cursor at once. VACUUM then reclaims space, but only outside a
      // transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BlackOps4ClassDao blackOps4ClassDao() {
    // Fast path without locking once the DAO exists. The synchronized block rechecks the field, so
    // two threads making the first call together still create only one BlackOps4ClassDao_Impl.
    if (_blackOps4ClassDao != null) {
      return _blackOps4ClassDao;
    } else {
      synchronized(this) {
        if(_blackOps4ClassDao == null) {
          _blackOps4ClassDao = new BlackOps4ClassDao_Impl(this);
        }
        return _blackOps4ClassDao;
      }
    }
  }
}
