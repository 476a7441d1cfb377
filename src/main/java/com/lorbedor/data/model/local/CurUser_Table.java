/*
 * Maps CurUser objects to and from the SQLite table `CurUser` through the DBFlow ModelAdapter
 * contract. The typed Property constants name the forty columns for query building, and
 * ALL_COLUMN_PROPERTIES, the INSERT and UPDATE SQL, both statement binders and the ContentValues
 * binder all list those columns in one shared order. Rows are identified by a four-column
 * composite key (curUserId, contactId, companyId, id), which is used by the WHERE clauses,
 * exists() and getPrimaryConditionClause(). Each save, insert, update and delete first runs on the
 * parent row and then cascades to the model's Job and Education lists when they are non-null.
 */
package com.lorbedor.data.model.local;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * The adapter is stateless apart from the shared static Property constants, so one instance can
 * serve any number of CurUser objects.
 */
public final class CurUser_Table extends ModelAdapter<CurUser> {

  /**
   * Each Property pairs the model class with a column name that must match the column spelled in
   * getCreationQuery. The Property also supplies the eq() used by getPrimaryConditionClause.
   */
  public static final Property<String> curUserId = new Property<String>(CurUser.class, "curUserId");

  public static final Property<String> contactId = new Property<String>(CurUser.class, "contactId");

  public static final Property<String> companyId = new Property<String>(CurUser.class, "companyId");

  public static final Property<String> fullName = new Property<String>(CurUser.class, "fullName");

  public static final Property<String> enFullName = new Property<String>(CurUser.class, "enFullName");

  public static final Property<String> mobilePhone = new Property<String>(CurUser.class, "mobilePhone");

  public static final Property<String> email = new Property<String>(CurUser.class, "email");

  public static final Property<String> avatar = new Property<String>(CurUser.class, "avatar");

  public static final Property<String> companyName = new Property<String>(CurUser.class, "companyName");

  public static final Property<String> projectCompanyName = new Property<String>(CurUser.class, "projectCompanyName");

  public static final Property<String> profession = new Property<String>(CurUser.class, "profession");

  public static final Property<String> projectProfession = new Property<String>(CurUser.class, "projectProfession");

  public static final Property<String> department = new Property<String>(CurUser.class, "department");

  /**
   * Integer-typed columns such as this one are written with bindLong and read with
   * getIntOrDefault. Unlike id, they have no null path in either direction.
   */
  public static final Property<Integer> status = new Property<Integer>(CurUser.class, "status");

  public static final Property<Integer> friendStatus = new Property<Integer>(CurUser.class, "friendStatus");

  public static final Property<String> message = new Property<String>(CurUser.class, "message");

  public static final Property<String> createTime = new Property<String>(CurUser.class, "createTime");

  public static final Property<String> initial = new Property<String>(CurUser.class, "initial");

  /**
   * Boolean properties map to INTEGER columns that hold 1 for true and 0 for false, as bound
   * below. They read back as false when the column is NULL or absent.
   */
  public static final Property<Boolean> isPrivateMobile = new Property<Boolean>(CurUser.class, "isPrivateMobile");

  public static final Property<Boolean> isPrivateEmail = new Property<Boolean>(CurUser.class, "isPrivateEmail");

  public static final Property<Boolean> isHrVisible = new Property<Boolean>(CurUser.class, "isHrVisible");

  /**
   * id is the only key column written with bindNumberOrNull and read with a null default, so it
   * can be stored and loaded as NULL.
   */
  public static final Property<Integer> id = new Property<Integer>(CurUser.class, "id");

  public static final Property<String> userId = new Property<String>(CurUser.class, "userId");

  public static final Property<String> projectId = new Property<String>(CurUser.class, "projectId");

  public static final Property<String> grade = new Property<String>(CurUser.class, "grade");

  public static final Property<String> mark = new Property<String>(CurUser.class, "mark");

  public static final Property<String> birth = new Property<String>(CurUser.class, "birth");

  public static final Property<String> company = new Property<String>(CurUser.class, "company");

  public static final Property<String> job = new Property<String>(CurUser.class, "job");

  public static final Property<String> city = new Property<String>(CurUser.class, "city");

  public static final Property<String> jobNumber = new Property<String>(CurUser.class, "jobNumber");

  public static final Property<String> workSite = new Property<String>(CurUser.class, "workSite");

  public static final Property<String> followedStatus = new Property<String>(CurUser.class, "followedStatus");

  public static final Property<String> licence = new Property<String>(CurUser.class, "licence");

  public static final Property<String> unitName = new Property<String>(CurUser.class, "unitName");

  public static final Property<Integer> gender = new Property<Integer>(CurUser.class, "gender");

  public static final Property<String> accountType = new Property<String>(CurUser.class, "accountType");

  public static final Property<String> expireDate = new Property<String>(CurUser.class, "expireDate");

  public static final Property<Boolean> selectScale = new Property<Boolean>(CurUser.class, "selectScale");

  public static final Property<Boolean> isVerify = new Property<Boolean>(CurUser.class, "isVerify");

  /**
   * The order of this array is the column order used by the insert and update statements:
   * curUserId is first, isVerify is fortieth. Reordering one without the others misaligns the
   * bound values.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{curUserId,contactId,companyId,fullName,enFullName,mobilePhone,email,avatar,companyName,projectCompanyName,profession,projectProfession,department,status,friendStatus,message,createTime,initial,isPrivateMobile,isPrivateEmail,isHrVisible,id,userId,projectId,grade,mark,birth,company,job,city,jobNumber,workSite,followedStatus,licence,unitName,gender,accountType,expireDate,selectScale,isVerify};

  /**
   * The DatabaseDefinition passed to the base class ties this table to its database.
   */
  public CurUser_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CurUser> getModelClass() {
    return CurUser.class;
  }

  @Override
  public final CurUser newInstance() {
    return new CurUser();
  }

  /**
   * Resolves a column name to its Property by exact, case-sensitive match on the backtick-quoted
   * form.
   */
  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both email and `email` reach the same case.
    // A name spelled Email matches nothing and falls to the default branch.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`curUserId`": {
        return curUserId;
      }
      case "`contactId`": {
        return contactId;
      }
      case "`companyId`": {
        return companyId;
      }
      case "`fullName`": {
        return fullName;
      }
      case "`enFullName`": {
        return enFullName;
      }
      case "`mobilePhone`": {
        return mobilePhone;
      }
      case "`email`": {
        return email;
      }
      case "`avatar`": {
        return avatar;
      }
      case "`companyName`": {
        return companyName;
      }
      case "`projectCompanyName`": {
        return projectCompanyName;
      }
      case "`profession`": {
        return profession;
      }
      case "`projectProfession`": {
        return projectProfession;
      }
      case "`department`": {
        return department;
      }
      case "`status`": {
        return status;
      }
      case "`friendStatus`": {
        return friendStatus;
      }
      case "`message`": {
        return message;
      }
      case "`createTime`": {
        return createTime;
      }
      case "`initial`": {
        return initial;
      }
      case "`isPrivateMobile`": {
        return isPrivateMobile;
      }
      case "`isPrivateEmail`": {
        return isPrivateEmail;
      }
      case "`isHrVisible`": {
        return isHrVisible;
      }
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`projectId`": {
        return projectId;
      }
      case "`grade`": {
        return grade;
      }
      case "`mark`": {
        return mark;
      }
      case "`birth`": {
        return birth;
      }
      case "`company`": {
        return company;
      }
      case "`job`": {
        return job;
      }
      case "`city`": {
        return city;
      }
      case "`jobNumber`": {
        return jobNumber;
      }
      case "`workSite`": {
        return workSite;
      }
      case "`followedStatus`": {
        return followedStatus;
      }
      case "`licence`": {
        return licence;
      }
      case "`unitName`": {
        return unitName;
      }
      case "`gender`": {
        return gender;
      }
      case "`accountType`": {
        return accountType;
      }
      case "`expireDate`": {
        return expireDate;
      }
      case "`selectScale`": {
        return selectScale;
      }
      case "`isVerify`": {
        return isVerify;
      }
      default:
        // Any name outside the forty columns, including one from another table, fails fast instead
        // of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CurUser model) {
    values.put("`curUserId`", model.curUserId);
    values.put("`contactId`", model.contactId);
    values.put("`companyId`", model.companyId);
    values.put("`fullName`", model.fullName);
    values.put("`enFullName`", model.enFullName);
    values.put("`mobilePhone`", model.mobilePhone);
    values.put("`email`", model.email);
    values.put("`avatar`", model.avatar);
    values.put("`companyName`", model.companyName);
    values.put("`projectCompanyName`", model.projectCompanyName);
    values.put("`profession`", model.profession);
    values.put("`projectProfession`", model.projectProfession);
    values.put("`department`", model.department);
    values.put("`status`", model.status);
    values.put("`friendStatus`", model.friendStatus);
    values.put("`message`", model.message);
    values.put("`createTime`", model.createTime);
    values.put("`initial`", model.initial);
    // Booleans are stored as 1 or 0 so they fit the INTEGER column and read back through
    // cursor.getBoolean.
    values.put("`isPrivateMobile`", model.isPrivateMobile ? 1 : 0);
    values.put("`isPrivateEmail`", model.isPrivateEmail ? 1 : 0);
    values.put("`isHrVisible`", model.isHrVisible ? 1 : 0);
    // The null case of id is handled by ContentValues itself, matching the nullable binding in the
    // statements.
    values.put("`id`", model.id);
    values.put("`userId`", model.userId);
    values.put("`projectId`", model.projectId);
    values.put("`grade`", model.grade);
    values.put("`mark`", model.mark);
    values.put("`birth`", model.birth);
    values.put("`company`", model.company);
    values.put("`job`", model.job);
    values.put("`city`", model.city);
    values.put("`jobNumber`", model.jobNumber);
    values.put("`workSite`", model.workSite);
    values.put("`followedStatus`", model.followedStatus);
    values.put("`licence`", model.licence);
    values.put("`unitName`", model.unitName);
    values.put("`gender`", model.gender);
    values.put("`accountType`", model.accountType);
    values.put("`expireDate`", model.expireDate);
    values.put("`selectScale`", model.selectScale ? 1 : 0);
    values.put("`isVerify`", model.isVerify ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CurUser model, int start) {
    statement.bindStringOrNull(1 + start, model.curUserId);
    statement.bindStringOrNull(2 + start, model.contactId);
    statement.bindStringOrNull(3 + start, model.companyId);
    statement.bindStringOrNull(4 + start, model.fullName);
    statement.bindStringOrNull(5 + start, model.enFullName);
    statement.bindStringOrNull(6 + start, model.mobilePhone);
    statement.bindStringOrNull(7 + start, model.email);
    statement.bindStringOrNull(8 + start, model.avatar);
    statement.bindStringOrNull(9 + start, model.companyName);
    statement.bindStringOrNull(10 + start, model.projectCompanyName);
    statement.bindStringOrNull(11 + start, model.profession);
    statement.bindStringOrNull(12 + start, model.projectProfession);
    statement.bindStringOrNull(13 + start, model.department);
    // bindLong takes the value directly, so these integer fields have no NULL form in the row.
    statement.bindLong(14 + start, model.status);
    statement.bindLong(15 + start, model.friendStatus);
    statement.bindStringOrNull(16 + start, model.message);
    statement.bindStringOrNull(17 + start, model.createTime);
    statement.bindStringOrNull(18 + start, model.initial);
    statement.bindLong(19 + start, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20 + start, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21 + start, model.isHrVisible ? 1L : 0L);
    // bindNumberOrNull writes SQL NULL when id is null, which keeps the nullable key column
    // possible.
    statement.bindNumberOrNull(22 + start, model.id);
    statement.bindStringOrNull(23 + start, model.userId);
    statement.bindStringOrNull(24 + start, model.projectId);
    statement.bindStringOrNull(25 + start, model.grade);
    statement.bindStringOrNull(26 + start, model.mark);
    statement.bindStringOrNull(27 + start, model.birth);
    statement.bindStringOrNull(28 + start, model.company);
    statement.bindStringOrNull(29 + start, model.job);
    statement.bindStringOrNull(30 + start, model.city);
    statement.bindStringOrNull(31 + start, model.jobNumber);
    statement.bindStringOrNull(32 + start, model.workSite);
    statement.bindStringOrNull(33 + start, model.followedStatus);
    statement.bindStringOrNull(34 + start, model.licence);
    statement.bindStringOrNull(35 + start, model.unitName);
    statement.bindLong(36 + start, model.gender);
    statement.bindStringOrNull(37 + start, model.accountType);
    statement.bindStringOrNull(38 + start, model.expireDate);
    statement.bindLong(39 + start, model.selectScale ? 1L : 0L);
    statement.bindLong(40 + start, model.isVerify ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CurUser model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindStringOrNull(4, model.fullName);
    statement.bindStringOrNull(5, model.enFullName);
    statement.bindStringOrNull(6, model.mobilePhone);
    statement.bindStringOrNull(7, model.email);
    statement.bindStringOrNull(8, model.avatar);
    statement.bindStringOrNull(9, model.companyName);
    statement.bindStringOrNull(10, model.projectCompanyName);
    statement.bindStringOrNull(11, model.profession);
    statement.bindStringOrNull(12, model.projectProfession);
    statement.bindStringOrNull(13, model.department);
    statement.bindLong(14, model.status);
    statement.bindLong(15, model.friendStatus);
    statement.bindStringOrNull(16, model.message);
    statement.bindStringOrNull(17, model.createTime);
    statement.bindStringOrNull(18, model.initial);
    statement.bindLong(19, model.isPrivateMobile ? 1L : 0L);
    statement.bindLong(20, model.isPrivateEmail ? 1L : 0L);
    statement.bindLong(21, model.isHrVisible ? 1L : 0L);
    statement.bindNumberOrNull(22, model.id);
    statement.bindStringOrNull(23, model.userId);
    statement.bindStringOrNull(24, model.projectId);
    statement.bindStringOrNull(25, model.grade);
    statement.bindStringOrNull(26, model.mark);
    statement.bindStringOrNull(27, model.birth);
    statement.bindStringOrNull(28, model.company);
    statement.bindStringOrNull(29, model.job);
    statement.bindStringOrNull(30, model.city);
    statement.bindStringOrNull(31, model.jobNumber);
    statement.bindStringOrNull(32, model.workSite);
    statement.bindStringOrNull(33, model.followedStatus);
    statement.bindStringOrNull(34, model.licence);
    statement.bindStringOrNull(35, model.unitName);
    statement.bindLong(36, model.gender);
    statement.bindStringOrNull(37, model.accountType);
    statement.bindStringOrNull(38, model.expireDate);
    statement.bindLong(39, model.selectScale ? 1L : 0L);
    statement.bindLong(40, model.isVerify ? 1L : 0L);
    // These four bindings must follow the WHERE order of getUpdateStatementQuery: curUserId,
    // contactId, companyId, then id.
    statement.bindStringOrNull(41, model.curUserId);
    statement.bindStringOrNull(42, model.contactId);
    statement.bindStringOrNull(43, model.companyId);
    statement.bindNumberOrNull(44, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CurUser model) {
    statement.bindStringOrNull(1, model.curUserId);
    statement.bindStringOrNull(2, model.contactId);
    statement.bindStringOrNull(3, model.companyId);
    statement.bindNumberOrNull(4, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CurUser model) {
    model.curUserId = cursor.getStringOrDefault("curUserId");
    model.contactId = cursor.getStringOrDefault("contactId");
    model.companyId = cursor.getStringOrDefault("companyId");
    model.fullName = cursor.getStringOrDefault("fullName");
    model.enFullName = cursor.getStringOrDefault("enFullName");
    model.mobilePhone = cursor.getStringOrDefault("mobilePhone");
    model.email = cursor.getStringOrDefault("email");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.companyName = cursor.getStringOrDefault("companyName");
    model.projectCompanyName = cursor.getStringOrDefault("projectCompanyName");
    model.profession = cursor.getStringOrDefault("profession");
    model.projectProfession = cursor.getStringOrDefault("projectProfession");
    model.department = cursor.getStringOrDefault("department");
    model.status = cursor.getIntOrDefault("status");
    model.friendStatus = cursor.getIntOrDefault("friendStatus");
    model.message = cursor.getStringOrDefault("message");
    model.createTime = cursor.getStringOrDefault("createTime");
    model.initial = cursor.getStringOrDefault("initial");
    // A column index of -1 means the cursor lacks the column. Either that or a stored NULL leaves
    // the flag false instead of reading garbage.
    int index_isPrivateMobile = cursor.getColumnIndex("isPrivateMobile");
    if (index_isPrivateMobile != -1 && !cursor.isNull(index_isPrivateMobile)) {
      model.isPrivateMobile = cursor.getBoolean(index_isPrivateMobile);
    } else {
      model.isPrivateMobile = false;
    }
    int index_isPrivateEmail = cursor.getColumnIndex("isPrivateEmail");
    if (index_isPrivateEmail != -1 && !cursor.isNull(index_isPrivateEmail)) {
      model.isPrivateEmail = cursor.getBoolean(index_isPrivateEmail);
    } else {
      model.isPrivateEmail = false;
    }
    int index_isHrVisible = cursor.getColumnIndex("isHrVisible");
    if (index_isHrVisible != -1 && !cursor.isNull(index_isHrVisible)) {
      model.isHrVisible = cursor.getBoolean(index_isHrVisible);
    } else {
      model.isHrVisible = false;
    }
    // Passing null as the default keeps id null when the column is absent or NULL, matching how it
    // is written.
    model.id = cursor.getIntOrDefault("id", null);
    model.userId = cursor.getStringOrDefault("userId");
    model.projectId = cursor.getStringOrDefault("projectId");
    model.grade = cursor.getStringOrDefault("grade");
    model.mark = cursor.getStringOrDefault("mark");
    model.birth = cursor.getStringOrDefault("birth");
    model.company = cursor.getStringOrDefault("company");
    model.job = cursor.getStringOrDefault("job");
    model.city = cursor.getStringOrDefault("city");
    model.jobNumber = cursor.getStringOrDefault("jobNumber");
    model.workSite = cursor.getStringOrDefault("workSite");
    model.followedStatus = cursor.getStringOrDefault("followedStatus");
    model.licence = cursor.getStringOrDefault("licence");
    model.unitName = cursor.getStringOrDefault("unitName");
    model.gender = cursor.getIntOrDefault("gender");
    model.accountType = cursor.getStringOrDefault("accountType");
    model.expireDate = cursor.getStringOrDefault("expireDate");
    int index_selectScale = cursor.getColumnIndex("selectScale");
    if (index_selectScale != -1 && !cursor.isNull(index_selectScale)) {
      model.selectScale = cursor.getBoolean(index_selectScale);
    } else {
      model.selectScale = false;
    }
    int index_isVerify = cursor.getColumnIndex("isVerify");
    if (index_isVerify != -1 && !cursor.isNull(index_isVerify)) {
      model.isVerify = cursor.getBoolean(index_isVerify);
    } else {
      model.isVerify = false;
    }
    // These calls run only after every column, the key fields included, has been copied onto
    // model. Their return values are discarded.
    model.getJobs();
    model.getEducations();
  }

  @Override
  public final boolean exists(CurUser model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CurUser.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CurUser model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(curUserId.eq(model.curUserId));
    clause.and(contactId.eq(model.contactId));
    clause.and(companyId.eq(model.companyId));
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final boolean delete(CurUser model) {
    boolean successful = super.delete(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).deleteAll(model.getJobs());
    }
    // The jobs and educations fields are cleared after the cascade whether or not a list existed.
    model.jobs = null;
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).deleteAll(model.getEducations());
    }
    model.educations = null;
    return successful;
  }

  @Override
  public final boolean delete(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).deleteAll(model.getJobs(), wrapper);
    }
    model.jobs = null;
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).deleteAll(model.getEducations(), wrapper);
    }
    model.educations = null;
    return successful;
  }

  @Override
  public final boolean save(CurUser model) {
    boolean successful = super.save(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).saveAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).saveAll(model.getEducations());
    }
    return successful;
  }

  @Override
  public final long insert(CurUser model) {
    long id = super.insert(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).insertAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).insertAll(model.getEducations());
    }
    return id;
  }

  @Override
  public final boolean update(CurUser model) {
    boolean successful = super.update(model);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).updateAll(model.getJobs());
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).updateAll(model.getEducations());
    }
    return successful;
  }

  @Override
  public final boolean save(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).saveAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).saveAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(CurUser model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).insertAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).insertAll(model.getEducations(), wrapper);
    }
    return id;
  }

  @Override
  public final boolean update(CurUser model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getJobs() != null) {
      FlowManager.getModelAdapter(CurUser.Job.class).updateAll(model.getJobs(), wrapper);
    }
    if (model.getEducations() != null) {
      FlowManager.getModelAdapter(CurUser.Education.class).updateAll(model.getEducations(), wrapper);
    }
    return successful;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`CurUser`";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CurUser`(`curUserId`,`contactId`,`companyId`,`fullName`,`enFullName`,`mobilePhone`,`email`,`avatar`,`companyName`,`projectCompanyName`,`profession`,`projectProfession`,`department`,`status`,`friendStatus`,`message`,`createTime`,`initial`,`isPrivateMobile`,`isPrivateEmail`,`isHrVisible`,`id`,`userId`,`projectId`,`grade`,`mark`,`birth`,`company`,`job`,`city`,`jobNumber`,`workSite`,`followedStatus`,`licence`,`unitName`,`gender`,`accountType`,`expireDate`,`selectScale`,`isVerify`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CurUser`(`curUserId` TEXT, `contactId` TEXT, `companyId` TEXT, `fullName` TEXT, `enFullName` TEXT, `mobilePhone` TEXT, `email` TEXT, `avatar` TEXT, `companyName` TEXT, `projectCompanyName` TEXT, `profession` TEXT, `projectProfession` TEXT, `department` TEXT, `status` INTEGER, `friendStatus` INTEGER, `message` TEXT, `createTime` TEXT, `initial` TEXT, `isPrivateMobile` INTEGER, `isPrivateEmail` INTEGER, `isHrVisible` INTEGER, `id` INTEGER, `userId` TEXT, `projectId` TEXT, `grade` TEXT, `mark` TEXT, `birth` TEXT, `company` TEXT, `job` TEXT, `city` TEXT, `jobNumber` TEXT, `workSite` TEXT, `followedStatus` TEXT, `licence` TEXT, `unitName` TEXT, `gender` INTEGER, `accountType` TEXT, `expireDate` TEXT, `selectScale` INTEGER, `isVerify` INTEGER, PRIMARY KEY(`curUserId`, `contactId`, `companyId`, `id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CurUser` WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CurUser` SET `curUserId`=?,`contactId`=?,`companyId`=?,`fullName`=?,`enFullName`=?,`mobilePhone`=?,`email`=?,`avatar`=?,`companyName`=?,`projectCompanyName`=?,`profession`=?,`projectProfession`=?,`department`=?,`status`=?,`friendStatus`=?,`message`=?,`createTime`=?,`initial`=?,`isPrivateMobile`=?,`isPrivateEmail`=?,`isHrVisible`=?,`id`=?,`userId`=?,`projectId`=?,`grade`=?,`mark`=?,`birth`=?,`company`=?,`job`=?,`city`=?,`jobNumber`=?,`workSite`=?,`followedStatus`=?,`licence`=?,`unitName`=?,`gender`=?,`accountType`=?,`expireDate`=?,`selectScale`=?,`isVerify`=? WHERE `curUserId`=? AND `contactId`=? AND `companyId`=? AND `id`=?";
  }
}
