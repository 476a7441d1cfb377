/*
 * Wraps DBFlow access to the LorbedorDB database behind generic save, insert, update, delete,
 * count and select methods for any BaseModel class. Rows of classes that extend BaseDbModel are
 * tied to one user. Writes stamp curUserId from the shared GlobalEntity, and most reads, updates
 * and deletes append a curUserId equality condition built by andCondition, so changing the user in
 * GlobalEntity changes which rows later calls see. Selects come either as Observables built
 * through RXSQLite or as blocking "Normal" variants that query on the calling thread. Write
 * methods run inside a transaction, catch and log any exception, and report success as a boolean;
 * SessionMsgEntity models also get their ids aligned before being written.
 */
package com.lorbedor.data.cache.db;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.local.base.BaseDbModel;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;
import com.dalteza.assist.L;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.rx.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Scoped as a singleton by the injector; getInstance keeps its own lazily created static instance,
 * which the injected constructor path never sets.
 */
@Singleton
public class DbHelper {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile DbHelper instance = null;
    /**
     * Source of the current user id; it is read on every stamp and every user-scoped query rather
     * than cached here.
     */
    private GlobalEntity mGlobalEntity;

    @Inject
    public DbHelper(GlobalEntity globalEntity) {
        mGlobalEntity = globalEntity;
    }

    /**
     * Only the first call's globalEntity is used; later calls return the stored instance and
     * ignore their argument.
     */
    public static DbHelper getInstance(GlobalEntity globalEntity) {
        if (instance == null) {
            synchronized (DbHelper.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new DbHelper(globalEntity);
                }
            }
        }
        return instance;
    }

    /**
     * Runs an UPDATE that applies the operators as SET clauses to the rows matching where, inside
     * an explicit transaction; returns true once committed and false if anything threw.
     */
    public <T extends BaseModel> boolean update(final Class<T> classz, final SQLOperator[] operators, final SQLOperator... where) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            // For user-scoped tables the curUserId condition is ANDed in, so only the current
            // user's rows change.
            if (BaseDbModel.class.isAssignableFrom(classz)) {
                SQLite.update(classz)
                        .set(operators)
                        .where(where)
                        .and(andCondition())
                        .execute();
            } else {
                SQLite.update(classz)
                        .set(operators)
                        .where(where)
                        .execute();
            }
            // endTransaction commits only if this flag was set first; when an exception skips it,
            // the update is rolled back.
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            databaseWrapper.endTransaction();
        }
        // Reached only through the catch, after the update failed and was rolled back.
        return false;
    }


    /**
     * Saves two models, possibly of different types, in one transaction; either may be null and is
     * then skipped, and both are stamped before saving so the stored rows carry the current user
     * id.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(T m1, F m2) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            // Called before the null check; setModelCurUserId does nothing for null because
            // instanceof is false for null.
            setModelCurUserId(m1);
            if (m1 != null) m1.save();
            setModelCurUserId(m2);
            if (m2 != null) m2.save();
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e.toString());
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Stamps BaseDbModel instances with the current user id, while any other model or null passes
     * through untouched; a SessionMsgEntity also has its ids aligned by setMsgId before the caller
     * writes it.
     */
    private <T extends BaseModel> void setModelCurUserId(T m) {
        if (m instanceof BaseDbModel) {
            ((BaseDbModel) m).curUserId = mGlobalEntity.getCurUserId();
            if (m instanceof SessionMsgEntity) {
                setMsgId((SessionMsgEntity) m);
            }
        }
    }

    /**
     * Makes the message's id the value its row and attached parts are keyed by. Example: a message
     * held with autoId "a" that now has id "b" first has the stored row with autoId "a" for the
     * current user deleted, then autoId and the parts' ids become "b", so the next save writes one
     * row under "b" rather than leaving another under "a".
     */
    public void setMsgId(SessionMsgEntity model) {
        // With an empty id nothing changes, so messages that have no id keep their autoId.
        if (!TextUtils.isEmpty(model.id)) {
            // When autoId already equals id there is no row under another key to remove.
            if (!TextUtils.equals(model.autoId, model.id)) {
                Observable<SessionMsgEntity> observable = selectSingle(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(model.autoId));
                if (observable != null) {
                    // delete opens its own transaction; when reached from a save it nests inside
                    // the caller's transaction on the same writable database.
                    delete(SessionMsgEntity.class, SessionMsgEntity_Table.autoId.eq(model.autoId));
                }
            }
            // The attached parts below take the same id so they stay linked to the message after
            // the key change; each optional part is updated only when present.
            model.autoId = model.id;
            model.msg.id = model.id;
            if (model.refer != null)
                model.refer.id = model.id;
            if (model.msgCard != null)
                model.msgCard.id = model.id;
            if (model.msg != null && model.msg.fileEntity != null)
                model.msg.fileEntity._id = model.id;
            if (model.msgLocation != null)
                model.msgLocation.id = model.id;
        }
    }

    /**
     * Saves two collections in one explicit transaction, skipping a null or empty one; if any save
     * throws, the saves already made in this call roll back and the method returns false.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(Collection<T> models, Collection<F> models2) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            if (models != null && models.size() > 0) {
                for (T model : models) {
                    setModelCurUserId(model);
                    model.save();
                }
            }
            if (models2 != null && models2.size() > 0) {
                for (F model : models2) {
                    setModelCurUserId(model);
                    model.save();
                }
            }
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.d(e.toString());
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Same as the two-collection save but with one trailing model, run through DBFlow's
     * executeTransaction instead of managing the wrapper by hand; an exception from the
     * transaction is caught here and turns into false.
     */
    public <T extends BaseModel, F extends BaseModel> boolean save(final Collection<T> models, final F model) {
        try {
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    if (models != null && models.size() > 0) {
                        for (T model1 : models) {
                            setModelCurUserId(model1);
                            model1.save();
                        }
                    }
                    // model may be null: stamping ignores null and the save below is guarded.
                    setModelCurUserId(model);
                    if (model != null) model.save();
                }
            });
            return true;
        } catch (Exception e) {
            L.d(e.toString());
        }
        return false;
    }

    /**
     * Emits the number of rows matching the operators; for user-scoped tables only the current
     * user's rows are counted.
     */
    public <T extends BaseModel> Observable<Long> count(final Class<T> classz, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.selectCountOf().from(classz).where(operators).and(andCondition())).count().toObservable();
        } else {
            return RXSQLite.rx(SQLite.selectCountOf().from(classz).where(operators)).count().toObservable();
        }
    }

    /**
     * Emits all matching rows as one list; user-scoped tables add the curUserId condition.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> classz, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators).and(andCondition())).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators)).queryList().toObservable();
        }
    }

    /**
     * Same query as select but never adds the curUserId condition, so rows of every user are
     * returned even for BaseDbModel tables.
     */
    public <T extends BaseModel> Observable<List<T>> selectWithOutAndCod(final Class<T> classz, final SQLOperator... operators) {
        return RXSQLite.rx(SQLite.select().from(classz).where(operators)).queryList().toObservable();
    }

    /**
     * ORs three extra conditions onto the ANDed operators, and neither branch adds the curUserId
     * condition; since SQL binds AND tighter than OR, a row matches when it meets every operator
     * or any one of the three extra conditions.
     */
    public <T extends BaseModel> Observable<List<T>> selectOrWhere(final Class<T> classz, SQLOperator or, SQLOperator or2, SQLOperator or3, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators).or(or).or(or2).or(or3)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators).or(or).or(or3).or(or2)).queryList().toObservable();
        }
    }

    /**
     * Sorted by one property, ascending when isAscending is true and descending otherwise.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> classz, final IProperty property, final boolean isAscending, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators).and(andCondition())
                    .orderBy(property, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators)
                    .orderBy(property, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Blocking counterpart of the sorted select: runs the query on the calling thread and returns
     * the list directly.
     */
    public <T extends BaseModel> List<T> selectNormal(final Class<T> classz, final IProperty property, final boolean isAscending, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return SQLite.select().from(classz).where(operators).and(andCondition())
                    .orderBy(property, isAscending).queryList();
        } else {
            return SQLite.select().from(classz).where(operators)
                    .orderBy(property, isAscending).queryList();
        }
    }

    /**
     * For user-scoped tables the two extra conditions are wrapped in one parenthesised group, so a
     * row must match every operator, belong to the current user, and match or or or2.
     */
    public <T extends BaseModel> List<T> selectNormalOr(final Class<T> classz, final IProperty property, final boolean isAscending, SQLOperator or, SQLOperator or2, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return SQLite.select().from(classz).where(operators).and(andCondition()).and(OperatorGroup.clause().or(or).or(or2))
                    .orderBy(property, isAscending).queryList();
        } else {
            return SQLite.select().from(classz).where(operators)
                    .orderBy(property, isAscending).queryList();
        }
    }

    /**
     * Pages through matching rows with no explicit ordering: at most limit rows after skipping
     * offset, so limit 20 with offset 40 returns rows 41 to 60 in whatever order SQLite yields
     * them.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> classz, final int limit, final int offset, final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators).and(andCondition()).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(operators).limit(limit).offset(offset)).queryList().toObservable();

        }
    }

    /**
     * Paged and sorted; DBFlow writes ORDER BY before LIMIT and OFFSET whatever the call order, so
     * offset counts positions in the sorted result.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> classz,
                                                            final int limit,
                                                            final int offset,
                                                            final IProperty property, final boolean isAscending,
                                                            final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz)
                    .where(operators).and(andCondition()).limit(limit).offset(offset).orderBy(property, isAscending))
                    .queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz)
                    .where(operators).limit(limit).offset(offset).orderBy(property, isAscending))
                    .queryList().toObservable();

        }
    }

    /**
     * Blocking version of the paged, sorted select, returning the list on the calling thread.
     */
    public <T extends BaseModel> List<T> selectNormal(final Class<T> classz,
                                                      final int limit,
                                                      final int offset,
                                                      final IProperty property, final boolean isAscending,
                                                      final SQLOperator... operators) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return SQLite.select().from(classz)
                    .where(operators).and(andCondition()).limit(limit).offset(offset).orderBy(property, isAscending)
                    .queryList();
        } else {
            return SQLite.select().from(classz)
                    .where(operators).limit(limit).offset(offset).orderBy(property, isAscending)
                    .queryList();

        }
    }

    /**
     * Runs raw SQL and maps the rows onto classz. The query executes right away on the calling
     * thread, and the Observable only replays the finished list.
     */
    public <T extends BaseModel> Observable<List<T>> select(final Class<T> classz, final String sql) {
        try {
            return Observable.just(new StringQuery<>(classz, sql).queryList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers get null rather than an Observable when the raw query throws, so they must check
        // before subscribing.
        return null;
    }

    /**
     * Emits the first matching row; user-scoped tables add the curUserId condition.
     */
    public <T extends BaseModel> Observable<T> selectSingle(final Class<T> classz, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).and(andCondition())).querySingle().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(where)).querySingle().toObservable();
        }
    }

    /**
     * Blocking single-row lookup that returns null when no row matches.
     */
    public <T extends BaseModel> T selectSingleNormal(final Class<T> classz, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return SQLite.select().from(classz).where(where).and(andCondition()).querySingle();
        } else {
            return SQLite.select().from(classz).where(where).querySingle();
        }
    }

    /**
     * Sorted select with the curUserId condition added for user-scoped tables.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> classz, final IProperty property, final boolean isAscending, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).and(andCondition()).orderBy(property, isAscending)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).orderBy(property, isAscending)).queryList().toObservable();
        }
    }

    /**
     * Sorted, then paged: limit and offset apply to the ordered result.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> classz, final IProperty property, final boolean isAscending, int limit, int offset, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).and(andCondition()).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * INDEXED BY forces SQLite to use the named index, and the statement fails if that index does
     * not exist.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> classz, final IndexProperty indexProperty, final IProperty property, final boolean isAscending, int limit, int offset, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).indexedBy(indexProperty).where(where).and(andCondition()).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).indexedBy(indexProperty).where(where).orderBy(property, isAscending).limit(limit).offset(offset)).queryList().toObservable();
        }
    }

    /**
     * Sorts by property first and breaks ties with property2, each in its own direction.
     */
    public <T extends BaseModel> Observable<List<T>> orderBy(final Class<T> classz, final IProperty property, final boolean isAscending, final IProperty property2, final boolean isAscending2, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).and(andCondition()).orderBy(property, isAscending).orderBy(property2, isAscending2)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).orderBy(property, isAscending).orderBy(property2, isAscending2)).queryList().toObservable();
        }
    }

    /**
     * Returns the first row of the sorted result; with isAscending false that is the row with the
     * largest value of property.
     */
    public <T extends BaseModel> T orderBySingleNormal(final Class<T> classz, final IProperty property, final boolean isAscending, final SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return SQLite.select().from(classz).where(where).and(andCondition()).orderBy(property, isAscending).querySingle();
        } else {
            return SQLite.select().from(classz).where(where).orderBy(property, isAscending).querySingle();
        }
    }

    /**
     * Returns one row per distinct combination of the given columns; user-scoped tables are
     * filtered by curUserId before grouping.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(final Class<T> classz, final Property<String>... propertys) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(andCondition()).groupBy(propertys)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).groupBy(propertys)).queryList().toObservable();
        }
    }

    /**
     * having filters the groups after grouping, unlike where, which filters rows before it.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(final Class<T> classz, SQLOperator having, final Property<String>... propertys) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(andCondition()).groupBy(propertys).having(having)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).groupBy(propertys).having(having)).queryList().toObservable();
        }
    }

    /**
     * where filters rows before grouping and having filters the resulting groups.
     */
    public <T extends BaseModel> Observable<List<T>> groupBy(final Class<T> classz, SQLOperator where, SQLOperator having, final Property<String>... propertys) {
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).and(andCondition()).groupBy(propertys).having(having)).queryList().toObservable();
        } else {
            return RXSQLite.rx(SQLite.select().from(classz).where(where).groupBy(propertys).having(having)).queryList().toObservable();
        }
    }

    /**
     * Builds the query step by step so that having and ordering are optional: a null having or a
     * null property leaves that clause out, while where is always applied.
     */
    public <T extends BaseModel> Observable<List<T>> groupByAndOrderBy(final Class<T> classz, SQLOperator where, SQLOperator having, Property property, boolean isAscending, final Property<String>... propertys) {
        Where<T> where1;
        if (BaseDbModel.class.isAssignableFrom(classz)) {
            where1 = SQLite.select().from(classz).where(where).and(andCondition()).groupBy(propertys);
        } else {
            where1 = SQLite.select().from(classz).where(where).groupBy(propertys);
        }
        if (having != null) {
            where1 = where1.having(having);
        }
        if (property != null) {
            where1 = where1.orderBy(property, isAscending);
        }
        // Wrapped for RX only after every optional clause is attached, so the query includes all
        // of them.
        return RXSQLite.rx(where1).queryList().toObservable();
    }

    /**
     * Saves one model through DBFlow's batch store transaction, using the model adapter looked up
     * for classz.
     */
    public <T extends BaseModel> boolean save(final Class<T> classz, final T t) {
        try {
            setModelCurUserId(t);
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.<T>getModelAdapter(classz)).add(t).build());
            return true;
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    /**
     * Saves a single model in an explicit transaction; returns false if stamping or saving throws.
     */
    public <T extends BaseModel> boolean save(final T t) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            setModelCurUserId(t);
            t.save();
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Every model is stamped before the batch starts; a null list throws in the loop and the
     * method returns false.
     */
    public <T extends BaseModel> boolean save(final Class<T> classz, final List<T> ts) {
        try {
            for (T t : ts) {
                setModelCurUserId(t);
            }
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(FastStoreModelTransaction.saveBuilder(FlowManager.<T>getModelAdapter(classz)).addAll(ts).build());
            return true;
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    /**
     * Like the single-model save but built with insertBuilder, so the model is written as an
     * insert rather than a save.
     */
    public <T extends BaseModel> boolean insert(final Class<T> classz, final T t) {
        try {
            setModelCurUserId(t);
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(FastStoreModelTransaction.insertBuilder(FlowManager.<T>getModelAdapter(classz)).add(t).build());
            return true;
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    /**
     * Batch insert; all models are stamped first, then written in one transaction.
     */
    public <T extends BaseModel> boolean insert(final Class<T> classz, final List<T> ts) {
        try {
            for (T t : ts) {
                setModelCurUserId(t);
            }
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(FastStoreModelTransaction.insertBuilder(FlowManager.<T>getModelAdapter(classz)).addAll(ts).build());
            return true;
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    /**
     * Deletes one model through the adapter. It is stamped first, and for a SessionMsgEntity
     * setMsgId may change its autoId before the delete runs.
     */
    public <T extends BaseModel> boolean delete(final Class<T> classz, final T t) {
        try {
            setModelCurUserId(t);
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(FastStoreModelTransaction.deleteBuilder(FlowManager.<T>getModelAdapter(classz)).add(t).build());
            return true;
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    /**
     * Batch delete of the given models; a null list throws in the loop and the method returns
     * false.
     */
    public <T extends BaseModel> boolean delete(final Class<T> classz, final List<T> ts) {
        try {
            for (T t : ts) {
                setModelCurUserId(t);
            }
            DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
            database.executeTransaction(FastStoreModelTransaction.deleteBuilder(FlowManager.<T>getModelAdapter(classz)).addAll(ts).build());
            return true;
        } catch (Exception ex) {
            L.e(ex);
        }
        return false;
    }

    /**
     * Clears a table; for user-scoped tables only the current user's rows are removed.
     */
    public <T extends BaseModel> boolean delete(final Class<T> clazz) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            if (BaseDbModel.class.isAssignableFrom(clazz)) {
                Delete.table(clazz, andCondition());
            } else {
                Delete.table(clazz);
            }
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Removes every row of the table whatever the current user, even for user-scoped tables.
     */
    public <T extends BaseModel> boolean deleteUserStateless(final Class<T> clazz) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            Delete.table(clazz);
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Deletes matching rows; in BaseDbModel tables only those of the current user. With a null
     * where, only the curUserId condition is applied.
     */
    public <T extends BaseModel> boolean delete(final Class<T> clazz, final SQLOperator... where) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            // Calling delete(clazz) with no operators resolves to the overload that takes only a
            // class, so this branch runs only when a null array is passed explicitly.
            if (where != null) {
                if (BaseDbModel.class.isAssignableFrom(clazz)) {
                    SQLite.delete(clazz).where(where).and(andCondition()).execute();
                } else {
                    SQLite.delete(clazz).where(where).execute();
                }
            } else {
                SQLite.delete(clazz).where(andCondition()).execute();
            }
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Deletes matching rows without the curUserId condition, so matching rows of every user are
     * removed; with null where the whole table is cleared.
     */
    public <T extends BaseModel> boolean deleteUserStateless(final Class<T> clazz, final SQLOperator... where) {
        DatabaseDefinition database = FlowManager.getDatabase(LorbedorDB.class);
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        try {
            if (where != null) {
                List<SQLOperator> sqlOperators = new ArrayList<>();
                Collections.addAll(sqlOperators, where);
                Delete.table(clazz, sqlOperators.toArray(new SQLOperator[sqlOperators.size()]));
            } else {
                Delete.table(clazz);
            }
            databaseWrapper.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            L.e(e);
        } finally {
            databaseWrapper.endTransaction();
        }
        return false;
    }

    /**
     * Builds curUserId = current id from the CurUser_Table property; the id is read from
     * GlobalEntity at each call, so a query built after a user switch targets the new user.
     */
    private SQLOperator andCondition() {
        return CurUser_Table.curUserId.eq(mGlobalEntity.getCurUserId());
    }

    /**
     * Sums the given properties under alias and maps the single result row onto class2 as a custom
     * query model; class1 supplies the table and decides whether the curUserId condition applies.
     */
    public Object queryCount(Class<?> class1, Class<?> class2, IProperty[] properties, String alias, SQLOperator... where) {
        if (BaseDbModel.class.isAssignableFrom(class1)) {
            return SQLite.select(Method.sum(properties).as(alias)).from(class1).where(where).and(andCondition()).queryCustomSingle(class2);
        } else {
            return SQLite.select(Method.sum(properties).as(alias)).from(class1).where(where).queryCustomSingle(class2);
        }
    }

    /**
     * Exposes the same GlobalEntity whose current user id scopes these queries.
     */
    public GlobalEntity getGlobalEntity() {
        return mGlobalEntity;
    }


}
