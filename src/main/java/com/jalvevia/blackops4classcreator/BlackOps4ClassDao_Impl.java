/*
 * Stores, deletes and reads BlackOps4Class loadouts through a Room database, turning each object
 * into one row of 29 columns and back. Writes go through statements held by this object: an
 * insertion adapter for whole objects and two shared delete statements, each run inside its own
 * transaction on the shared database. Reads run a SELECT of every column and rebuild objects by
 * column name. They return either a plain list built once or LiveData that reruns the same mapping
 * whenever the invalidation tracker reports a change to the table. The column order in the INSERT,
 * the parameter numbers in bind and the column names read back in both query methods must all stay
 * in step.
 */
package com.jalvevia.blackops4classcreator;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Suppresses unchecked warnings, which arise because the insertion adapter field is held as a raw
 * type while its instance is typed to BlackOps4Class.
 */
@SuppressWarnings("unchecked")
public class BlackOps4ClassDao_Impl implements BlackOps4ClassDao {
  /**
   * The database that every statement and query here runs against; it also supplies the
   * transactions and the invalidation tracker used by the live query.
   */
  private final RoomDatabase __db;

  /**
   * Writes one BlackOps4Class per insert call, using the INSERT text and the bind method set up in
   * the constructor; because the field is raw, insert passes the object without a compile-time
   * type check.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBlackOps4Class;

  /**
   * Shared DELETE statement for the whole table; acquire and release around each use let the same
   * statement be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared DELETE statement with a single id parameter, bound afresh on every deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the adapter and the two shared statements; no SQL is executed here, because each
   * query string is handed over later through createQuery.
   */
  public BlackOps4ClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter takes its SQL from createQuery and fills the 29 placeholders through bind for
    // each object it inserts.
    this.__insertionAdapterOfBlackOps4Class = new EntityInsertionAdapter<BlackOps4Class>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object not yet given an id inserts
        // NULL as its key instead of 0; when id is an integer primary key, SQLite then assigns the
        // next rowid. OR ABORT makes a constraint conflict, such as a duplicate nonzero id when id
        // is the primary key, fail the statement with an exception.
        return "INSERT OR ABORT INTO `BlackOps4Class`(`id`,`primaryGunName`,`secondaryGunName`,`primaryGunPhotoId`,`secondaryGunPhotoId`,`gearPhotoId`,`equipmentPhotoId`,`perk1PhotoId`,`perk2PhotoId`,`perk3PhotoId`,`perk4PhotoId`,`perk5PhotoId`,`perk6PhotoId`,`points`,`primaryGunAttach1PhotoId`,`primaryGunAttach2PhotoId`,`primaryGunAttach3PhotoId`,`primaryGunAttach4PhotoId`,`primaryGunAttach5PhotoId`,`primaryGunAttach6PhotoId`,`secondaryGunAttach1PhotoId`,`secondaryGunAttach2PhotoId`,`secondaryGunAttach3PhotoId`,`secondaryGunAttach4PhotoId`,`secondaryGunAttach5PhotoId`,`secondaryGunAttach6PhotoId`,`wildcard1PhotoId`,`wildcard2PhotoId`,`wildcard3PhotoId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field into the placeholder whose position matches its column in the INSERT
      // list, from 1 for id to 29 for wildcard3PhotoId; reordering one side without the other
      // would store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, BlackOps4Class value) {
        // The id is bound as it is; a value of 0 reaches nullif in the SQL and becomes NULL there.
        stmt.bindLong(1, value.getId());
        // Each String field is checked first because the Android statement's bindString does not
        // accept null; bindNull stores SQL NULL instead, and getString later reads it back as
        // null.
        if (value.getPrimaryGunName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPrimaryGunName());
        }
        if (value.getSecondaryGunName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecondaryGunName());
        }
        // The two gun photo ids are bound with bindLong without a null check, and the queries
        // below read them back with getInt.
        stmt.bindLong(4, value.getPrimaryGunPhotoId());
        stmt.bindLong(5, value.getSecondaryGunPhotoId());
        if (value.getGearPhotoId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGearPhotoId());
        }
        if (value.getEquipmentPhotoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEquipmentPhotoId());
        }
        if (value.getPerk1PhotoId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPerk1PhotoId());
        }
        if (value.getPerk2PhotoId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPerk2PhotoId());
        }
        if (value.getPerk3PhotoId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPerk3PhotoId());
        }
        if (value.getPerk4PhotoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPerk4PhotoId());
        }
        if (value.getPerk5PhotoId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPerk5PhotoId());
        }
        if (value.getPerk6PhotoId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPerk6PhotoId());
        }
        // points is the only other numeric column, at placeholder 14, between the perk group and
        // the attachment groups.
        stmt.bindLong(14, value.getPoints());
        if (value.getPrimaryGunAttach1PhotoId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrimaryGunAttach1PhotoId());
        }
        if (value.getPrimaryGunAttach2PhotoId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrimaryGunAttach2PhotoId());
        }
        if (value.getPrimaryGunAttach3PhotoId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrimaryGunAttach3PhotoId());
        }
        if (value.getPrimaryGunAttach4PhotoId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrimaryGunAttach4PhotoId());
        }
        if (value.getPrimaryGunAttach5PhotoId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrimaryGunAttach5PhotoId());
        }
        if (value.getPrimaryGunAttach6PhotoId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrimaryGunAttach6PhotoId());
        }
        if (value.getSecondaryGunAttach1PhotoId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSecondaryGunAttach1PhotoId());
        }
        if (value.getSecondaryGunAttach2PhotoId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSecondaryGunAttach2PhotoId());
        }
        if (value.getSecondaryGunAttach3PhotoId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSecondaryGunAttach3PhotoId());
        }
        if (value.getSecondaryGunAttach4PhotoId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSecondaryGunAttach4PhotoId());
        }
        if (value.getSecondaryGunAttach5PhotoId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSecondaryGunAttach5PhotoId());
        }
        if (value.getSecondaryGunAttach6PhotoId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSecondaryGunAttach6PhotoId());
        }
        // The three wildcard columns close the list at placeholders 27 to 29, matching the last
        // three question marks.
        if (value.getWildcard1PhotoId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getWildcard1PhotoId());
        }
        if (value.getWildcard2PhotoId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWildcard2PhotoId());
        }
        if (value.getWildcard3PhotoId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getWildcard3PhotoId());
        }
      }
    };
    // Removes every row of the table; the name is in lower case here, but SQLite matches table
    // names without regard to case, so this is the same table the INSERT calls BlackOps4Class.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blackops4class";
        return _query;
      }
    };
    // The single placeholder is bound to the requested id in deleteById before each execution.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  from blackops4class where id= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one object as a new row inside a transaction; if the adapter throws, for example on an
   * ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
   * The passed object's id is not updated here.
   */
  @Override
  public void insert(BlackOps4Class boc) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlackOps4Class.insert(boc);
      // Marking success before endTransaction is what makes the insert commit; without it the
      // finally block would discard the change.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, so the transaction is never left open on
      // the database.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row in one transaction; on an empty table the statement simply affects no rows.
   */
  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and held until it ends, then returned in the finally
    // block whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but it is discarded, so callers
      // cannot tell how many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back to the shared holder for
      // reuse even if the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row whose id matches; an id with no row deletes nothing and raises no error.
   */
  @Override
  public void deleteById(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int id is widened to long and bound at position 1, the statement's only placeholder.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Reads all rows once on the calling thread and returns them as a new list; an empty table
   * yields an empty list, never null.
   */
  @Override
  public List<BlackOps4Class> getAllClasses() {
    final String _sql = "SELECT * from blackops4class";
    // The second argument is the number of bind parameters, zero because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and the pooled query object are both released in the finally block below, even
    // when mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so a dropped or renamed column
      // fails here rather than mapping the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPrimaryGunName = _cursor.getColumnIndexOrThrow("primaryGunName");
      final int _cursorIndexOfSecondaryGunName = _cursor.getColumnIndexOrThrow("secondaryGunName");
      final int _cursorIndexOfPrimaryGunPhotoId = _cursor.getColumnIndexOrThrow("primaryGunPhotoId");
      final int _cursorIndexOfSecondaryGunPhotoId = _cursor.getColumnIndexOrThrow("secondaryGunPhotoId");
      final int _cursorIndexOfGearPhotoId = _cursor.getColumnIndexOrThrow("gearPhotoId");
      final int _cursorIndexOfEquipmentPhotoId = _cursor.getColumnIndexOrThrow("equipmentPhotoId");
      final int _cursorIndexOfPerk1PhotoId = _cursor.getColumnIndexOrThrow("perk1PhotoId");
      final int _cursorIndexOfPerk2PhotoId = _cursor.getColumnIndexOrThrow("perk2PhotoId");
      final int _cursorIndexOfPerk3PhotoId = _cursor.getColumnIndexOrThrow("perk3PhotoId");
      final int _cursorIndexOfPerk4PhotoId = _cursor.getColumnIndexOrThrow("perk4PhotoId");
      final int _cursorIndexOfPerk5PhotoId = _cursor.getColumnIndexOrThrow("perk5PhotoId");
      final int _cursorIndexOfPerk6PhotoId = _cursor.getColumnIndexOrThrow("perk6PhotoId");
      final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
      final int _cursorIndexOfPrimaryGunAttach1PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach1PhotoId");
      final int _cursorIndexOfPrimaryGunAttach2PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach2PhotoId");
      final int _cursorIndexOfPrimaryGunAttach3PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach3PhotoId");
      final int _cursorIndexOfPrimaryGunAttach4PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach4PhotoId");
      final int _cursorIndexOfPrimaryGunAttach5PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach5PhotoId");
      final int _cursorIndexOfPrimaryGunAttach6PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach6PhotoId");
      final int _cursorIndexOfSecondaryGunAttach1PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach1PhotoId");
      final int _cursorIndexOfSecondaryGunAttach2PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach2PhotoId");
      final int _cursorIndexOfSecondaryGunAttach3PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach3PhotoId");
      final int _cursorIndexOfSecondaryGunAttach4PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach4PhotoId");
      final int _cursorIndexOfSecondaryGunAttach5PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach5PhotoId");
      final int _cursorIndexOfSecondaryGunAttach6PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach6PhotoId");
      final int _cursorIndexOfWildcard1PhotoId = _cursor.getColumnIndexOrThrow("wildcard1PhotoId");
      final int _cursorIndexOfWildcard2PhotoId = _cursor.getColumnIndexOrThrow("wildcard2PhotoId");
      final int _cursorIndexOfWildcard3PhotoId = _cursor.getColumnIndexOrThrow("wildcard3PhotoId");
      // Sized to the row count, so adding each mapped object needs no regrowth.
      final List<BlackOps4Class> _result = new ArrayList<BlackOps4Class>(_cursor.getCount());
      // moveToNext starts before the first row and returns false past the last, so each row is
      // visited once and an empty result skips the loop.
      while(_cursor.moveToNext()) {
        final BlackOps4Class _item;
        final String _tmpPrimaryGunName;
        // getString returns null for SQL NULL, so fields stored through bindNull come back as
        // null.
        _tmpPrimaryGunName = _cursor.getString(_cursorIndexOfPrimaryGunName);
        final String _tmpSecondaryGunName;
        _tmpSecondaryGunName = _cursor.getString(_cursorIndexOfSecondaryGunName);
        final int _tmpPrimaryGunPhotoId;
        _tmpPrimaryGunPhotoId = _cursor.getInt(_cursorIndexOfPrimaryGunPhotoId);
        final int _tmpSecondaryGunPhotoId;
        _tmpSecondaryGunPhotoId = _cursor.getInt(_cursorIndexOfSecondaryGunPhotoId);
        final String _tmpGearPhotoId;
        _tmpGearPhotoId = _cursor.getString(_cursorIndexOfGearPhotoId);
        final String _tmpEquipmentPhotoId;
        _tmpEquipmentPhotoId = _cursor.getString(_cursorIndexOfEquipmentPhotoId);
        final String _tmpPerk1PhotoId;
        _tmpPerk1PhotoId = _cursor.getString(_cursorIndexOfPerk1PhotoId);
        final String _tmpPerk2PhotoId;
        _tmpPerk2PhotoId = _cursor.getString(_cursorIndexOfPerk2PhotoId);
        final String _tmpPerk3PhotoId;
        _tmpPerk3PhotoId = _cursor.getString(_cursorIndexOfPerk3PhotoId);
        final String _tmpPerk4PhotoId;
        _tmpPerk4PhotoId = _cursor.getString(_cursorIndexOfPerk4PhotoId);
        final String _tmpPerk5PhotoId;
        _tmpPerk5PhotoId = _cursor.getString(_cursorIndexOfPerk5PhotoId);
        final String _tmpPerk6PhotoId;
        _tmpPerk6PhotoId = _cursor.getString(_cursorIndexOfPerk6PhotoId);
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final String _tmpPrimaryGunAttach1PhotoId;
        _tmpPrimaryGunAttach1PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach1PhotoId);
        final String _tmpPrimaryGunAttach2PhotoId;
        _tmpPrimaryGunAttach2PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach2PhotoId);
        final String _tmpPrimaryGunAttach3PhotoId;
        _tmpPrimaryGunAttach3PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach3PhotoId);
        final String _tmpPrimaryGunAttach4PhotoId;
        _tmpPrimaryGunAttach4PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach4PhotoId);
        final String _tmpPrimaryGunAttach5PhotoId;
        _tmpPrimaryGunAttach5PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach5PhotoId);
        final String _tmpPrimaryGunAttach6PhotoId;
        _tmpPrimaryGunAttach6PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach6PhotoId);
        final String _tmpSecondaryGunAttach1PhotoId;
        _tmpSecondaryGunAttach1PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach1PhotoId);
        final String _tmpSecondaryGunAttach2PhotoId;
        _tmpSecondaryGunAttach2PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach2PhotoId);
        final String _tmpSecondaryGunAttach3PhotoId;
        _tmpSecondaryGunAttach3PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach3PhotoId);
        final String _tmpSecondaryGunAttach4PhotoId;
        _tmpSecondaryGunAttach4PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach4PhotoId);
        final String _tmpSecondaryGunAttach5PhotoId;
        _tmpSecondaryGunAttach5PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach5PhotoId);
        final String _tmpSecondaryGunAttach6PhotoId;
        _tmpSecondaryGunAttach6PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach6PhotoId);
        final String _tmpWildcard1PhotoId;
        _tmpWildcard1PhotoId = _cursor.getString(_cursorIndexOfWildcard1PhotoId);
        final String _tmpWildcard2PhotoId;
        _tmpWildcard2PhotoId = _cursor.getString(_cursorIndexOfWildcard2PhotoId);
        final String _tmpWildcard3PhotoId;
        _tmpWildcard3PhotoId = _cursor.getString(_cursorIndexOfWildcard3PhotoId);
        // The constructor takes the 28 non-id columns in the same order as the INSERT list without
        // id. Adding a column therefore means updating this argument list, the bind method and the
        // INSERT text together.
        _item = new BlackOps4Class(_tmpPrimaryGunName,_tmpSecondaryGunName,_tmpPrimaryGunPhotoId,_tmpSecondaryGunPhotoId,_tmpGearPhotoId,_tmpEquipmentPhotoId,_tmpPerk1PhotoId,_tmpPerk2PhotoId,_tmpPerk3PhotoId,_tmpPerk4PhotoId,_tmpPerk5PhotoId,_tmpPerk6PhotoId,_tmpPoints,_tmpPrimaryGunAttach1PhotoId,_tmpPrimaryGunAttach2PhotoId,_tmpPrimaryGunAttach3PhotoId,_tmpPrimaryGunAttach4PhotoId,_tmpPrimaryGunAttach5PhotoId,_tmpPrimaryGunAttach6PhotoId,_tmpSecondaryGunAttach1PhotoId,_tmpSecondaryGunAttach2PhotoId,_tmpSecondaryGunAttach3PhotoId,_tmpSecondaryGunAttach4PhotoId,_tmpSecondaryGunAttach5PhotoId,_tmpSecondaryGunAttach6PhotoId,_tmpWildcard1PhotoId,_tmpWildcard2PhotoId,_tmpWildcard3PhotoId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is not a constructor argument and is applied afterwards with setId; for a row
        // with id 7 the object is built from the other columns and then given 7, which
        // deleteById(7) can later target.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Returned only after every row is mapped; the finally block then closes the cursor and
      // releases the query.
      return _result;
    } finally {
      _cursor.close();
      // release hands the RoomSQLiteQuery back to Room's shared pool, so it must not be used after
      // this point.
      _statement.release();
    }
  }

  /**
   * Returns LiveData whose value is the full list of rows; ComputableLiveData runs compute on a
   * background executor and runs it again whenever the table is reported changed.
   */
  @Override
  public LiveData<List<BlackOps4Class>> getAllClassesLive() {
    final String _sql = "SELECT * from blackops4class";
    // The query is acquired once and reused by every compute call, which is why it is released in
    // finalize rather than after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BlackOps4Class>>() {
      // Created on the first compute and kept in this field, so the weakly registered observer
      // stays reachable for as long as this ComputableLiveData is.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BlackOps4Class> compute() {
        // The null check registers the observer only once, even though compute runs again after
        // every invalidation.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("blackops4class") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate makes ComputableLiveData run compute again, so observers of the
              // LiveData get a fresh list after each write to the table.
              invalidate();
            }
          };
          // addWeakObserver keeps only a weak reference, so the registration does not keep this
          // ComputableLiveData alive; the _observer field is what holds the observer while it is.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor on the same reused query; only the cursor is closed
        // below, not the query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Same lookup by name as in getAllClasses; the two mappings must be kept identical when
          // columns change.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPrimaryGunName = _cursor.getColumnIndexOrThrow("primaryGunName");
          final int _cursorIndexOfSecondaryGunName = _cursor.getColumnIndexOrThrow("secondaryGunName");
          final int _cursorIndexOfPrimaryGunPhotoId = _cursor.getColumnIndexOrThrow("primaryGunPhotoId");
          final int _cursorIndexOfSecondaryGunPhotoId = _cursor.getColumnIndexOrThrow("secondaryGunPhotoId");
          final int _cursorIndexOfGearPhotoId = _cursor.getColumnIndexOrThrow("gearPhotoId");
          final int _cursorIndexOfEquipmentPhotoId = _cursor.getColumnIndexOrThrow("equipmentPhotoId");
          final int _cursorIndexOfPerk1PhotoId = _cursor.getColumnIndexOrThrow("perk1PhotoId");
          final int _cursorIndexOfPerk2PhotoId = _cursor.getColumnIndexOrThrow("perk2PhotoId");
          final int _cursorIndexOfPerk3PhotoId = _cursor.getColumnIndexOrThrow("perk3PhotoId");
          final int _cursorIndexOfPerk4PhotoId = _cursor.getColumnIndexOrThrow("perk4PhotoId");
          final int _cursorIndexOfPerk5PhotoId = _cursor.getColumnIndexOrThrow("perk5PhotoId");
          final int _cursorIndexOfPerk6PhotoId = _cursor.getColumnIndexOrThrow("perk6PhotoId");
          final int _cursorIndexOfPoints = _cursor.getColumnIndexOrThrow("points");
          final int _cursorIndexOfPrimaryGunAttach1PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach1PhotoId");
          final int _cursorIndexOfPrimaryGunAttach2PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach2PhotoId");
          final int _cursorIndexOfPrimaryGunAttach3PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach3PhotoId");
          final int _cursorIndexOfPrimaryGunAttach4PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach4PhotoId");
          final int _cursorIndexOfPrimaryGunAttach5PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach5PhotoId");
          final int _cursorIndexOfPrimaryGunAttach6PhotoId = _cursor.getColumnIndexOrThrow("primaryGunAttach6PhotoId");
          final int _cursorIndexOfSecondaryGunAttach1PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach1PhotoId");
          final int _cursorIndexOfSecondaryGunAttach2PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach2PhotoId");
          final int _cursorIndexOfSecondaryGunAttach3PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach3PhotoId");
          final int _cursorIndexOfSecondaryGunAttach4PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach4PhotoId");
          final int _cursorIndexOfSecondaryGunAttach5PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach5PhotoId");
          final int _cursorIndexOfSecondaryGunAttach6PhotoId = _cursor.getColumnIndexOrThrow("secondaryGunAttach6PhotoId");
          final int _cursorIndexOfWildcard1PhotoId = _cursor.getColumnIndexOrThrow("wildcard1PhotoId");
          final int _cursorIndexOfWildcard2PhotoId = _cursor.getColumnIndexOrThrow("wildcard2PhotoId");
          final int _cursorIndexOfWildcard3PhotoId = _cursor.getColumnIndexOrThrow("wildcard3PhotoId");
          final List<BlackOps4Class> _result = new ArrayList<BlackOps4Class>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlackOps4Class _item;
            final String _tmpPrimaryGunName;
            _tmpPrimaryGunName = _cursor.getString(_cursorIndexOfPrimaryGunName);
            final String _tmpSecondaryGunName;
            _tmpSecondaryGunName = _cursor.getString(_cursorIndexOfSecondaryGunName);
            final int _tmpPrimaryGunPhotoId;
            _tmpPrimaryGunPhotoId = _cursor.getInt(_cursorIndexOfPrimaryGunPhotoId);
            final int _tmpSecondaryGunPhotoId;
            _tmpSecondaryGunPhotoId = _cursor.getInt(_cursorIndexOfSecondaryGunPhotoId);
            final String _tmpGearPhotoId;
            _tmpGearPhotoId = _cursor.getString(_cursorIndexOfGearPhotoId);
            final String _tmpEquipmentPhotoId;
            _tmpEquipmentPhotoId = _cursor.getString(_cursorIndexOfEquipmentPhotoId);
            final String _tmpPerk1PhotoId;
            _tmpPerk1PhotoId = _cursor.getString(_cursorIndexOfPerk1PhotoId);
            final String _tmpPerk2PhotoId;
            _tmpPerk2PhotoId = _cursor.getString(_cursorIndexOfPerk2PhotoId);
            final String _tmpPerk3PhotoId;
            _tmpPerk3PhotoId = _cursor.getString(_cursorIndexOfPerk3PhotoId);
            final String _tmpPerk4PhotoId;
            _tmpPerk4PhotoId = _cursor.getString(_cursorIndexOfPerk4PhotoId);
            final String _tmpPerk5PhotoId;
            _tmpPerk5PhotoId = _cursor.getString(_cursorIndexOfPerk5PhotoId);
            final String _tmpPerk6PhotoId;
            _tmpPerk6PhotoId = _cursor.getString(_cursorIndexOfPerk6PhotoId);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final String _tmpPrimaryGunAttach1PhotoId;
            _tmpPrimaryGunAttach1PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach1PhotoId);
            final String _tmpPrimaryGunAttach2PhotoId;
            _tmpPrimaryGunAttach2PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach2PhotoId);
            final String _tmpPrimaryGunAttach3PhotoId;
            _tmpPrimaryGunAttach3PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach3PhotoId);
            final String _tmpPrimaryGunAttach4PhotoId;
            _tmpPrimaryGunAttach4PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach4PhotoId);
            final String _tmpPrimaryGunAttach5PhotoId;
            _tmpPrimaryGunAttach5PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach5PhotoId);
            final String _tmpPrimaryGunAttach6PhotoId;
            _tmpPrimaryGunAttach6PhotoId = _cursor.getString(_cursorIndexOfPrimaryGunAttach6PhotoId);
            final String _tmpSecondaryGunAttach1PhotoId;
            _tmpSecondaryGunAttach1PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach1PhotoId);
            final String _tmpSecondaryGunAttach2PhotoId;
            _tmpSecondaryGunAttach2PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach2PhotoId);
            final String _tmpSecondaryGunAttach3PhotoId;
            _tmpSecondaryGunAttach3PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach3PhotoId);
            final String _tmpSecondaryGunAttach4PhotoId;
            _tmpSecondaryGunAttach4PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach4PhotoId);
            final String _tmpSecondaryGunAttach5PhotoId;
            _tmpSecondaryGunAttach5PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach5PhotoId);
            final String _tmpSecondaryGunAttach6PhotoId;
            _tmpSecondaryGunAttach6PhotoId = _cursor.getString(_cursorIndexOfSecondaryGunAttach6PhotoId);
            final String _tmpWildcard1PhotoId;
            _tmpWildcard1PhotoId = _cursor.getString(_cursorIndexOfWildcard1PhotoId);
            final String _tmpWildcard2PhotoId;
            _tmpWildcard2PhotoId = _cursor.getString(_cursorIndexOfWildcard2PhotoId);
            final String _tmpWildcard3PhotoId;
            _tmpWildcard3PhotoId = _cursor.getString(_cursorIndexOfWildcard3PhotoId);
            // Same 28-argument constructor call as the one-shot read, with the id applied just
            // after it.
            _item = new BlackOps4Class(_tmpPrimaryGunName,_tmpSecondaryGunName,_tmpPrimaryGunPhotoId,_tmpSecondaryGunPhotoId,_tmpGearPhotoId,_tmpEquipmentPhotoId,_tmpPerk1PhotoId,_tmpPerk2PhotoId,_tmpPerk3PhotoId,_tmpPerk4PhotoId,_tmpPerk5PhotoId,_tmpPerk6PhotoId,_tmpPoints,_tmpPrimaryGunAttach1PhotoId,_tmpPrimaryGunAttach2PhotoId,_tmpPrimaryGunAttach3PhotoId,_tmpPrimaryGunAttach4PhotoId,_tmpPrimaryGunAttach5PhotoId,_tmpPrimaryGunAttach6PhotoId,_tmpSecondaryGunAttach1PhotoId,_tmpSecondaryGunAttach2PhotoId,_tmpSecondaryGunAttach3PhotoId,_tmpSecondaryGunAttach4PhotoId,_tmpSecondaryGunAttach5PhotoId,_tmpSecondaryGunAttach6PhotoId,_tmpWildcard1PhotoId,_tmpWildcard2PhotoId,_tmpWildcard3PhotoId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // This list becomes the LiveData value; a table with no rows yields an empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this ComputableLiveData. Only then is
      // the shared query returned to the pool, since compute may need it until that point.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
