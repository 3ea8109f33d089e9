/*
 * Defines the version 11 search-history schema through SqlDelight's SqlSchema contract: create
 * builds an empty database and migrate upgrades an existing one. Both methods work only by passing
 * raw SQL to the driver they receive. create replays, in order, the table statements that the
 * migration steps run, leaving out their data copies, so a fresh database ends with the same table
 * definitions as an upgraded one. migrate first cuts the version range at each AfterVersion
 * callback and calls itself on each piece. It then runs every numbered step in the range in
 * ascending order, wrapping each step from version 2 on in BEGIN TRANSACTION and COMMIT.
 */
package search.db

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

/**
 * Holds no state of its own, so one object serves every driver it is handed.
 */
internal object SearchSchema : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * The last migrate branch handles the move from 10 to 11, so this number and that branch stay
     * in step. A new version needs a new branch and the same statements appended to create.
     */
    override val version: Long
        get() = 11

    /**
     * Starts from an empty database and reaches the version 11 layout by running each step's DDL
     * in sequence. SearchEntity is dropped and recreated several times, and only the last
     * definition, the one with suggestion, survives.
     */
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        // A null identifier means the driver caches nothing for this statement, and 0 is the
        // bind-parameter count; every call in this file passes the same pair.
        driver.execute(null, """
                CREATE TABLE IF NOT EXISTS SearchEntity (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    area TEXT NOT NULL,
                    checkInDate TEXT,
                    checkOutDate TEXT,
                    guestInfo TEXT NOT NULL
                )
            """.trimIndent(), 0
        )
        // The first TempSearchEntity matches the version 2 step. As a TEMPORARY table it lives
        // only in the connection's temp schema, and the statements below drop it before create
        // returns.
        driver.execute(null, """
                CREATE TEMPORARY TABLE TempSearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                    )
            """.trimIndent(), 0
        )
        // A plain DROP without IF EXISTS relies on the table created just above; each
        // drop-and-create pair mirrors one migration step's rebuild.
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                    )
            """.trimIndent(), 0
        )
        // IF EXISTS keeps this drop harmless whether or not the earlier temp table is still
        // present, matching the start of the version 3 step.
        driver.execute(null, "DROP TABLE IF EXISTS TempSearchEntity", 0)
        driver.execute(null, """
                CREATE TEMPORARY TABLE TempSearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                    )
            """.trimIndent(), 0
        )
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                    )
            """.trimIndent(), 0
        )
        // The temp table is dropped plainly and then again with IF EXISTS, reproducing the end of
        // the version 3 step followed by the start of the version 4 step. The second drop finds
        // nothing and does nothing.
        driver.execute(null, "DROP TABLE TempSearchEntity", 0)
        driver.execute(null, "DROP TABLE IF EXISTS TempSearchEntity", 0)
        driver.execute(null, """
                CREATE TEMPORARY TABLE TempSearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                    )
            """.trimIndent(), 0
        )
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                    )
            """.trimIndent(), 0
        )
        // From here on no temp table is created, so create finishes without one. The next drop and
        // create match the version 5 step that adds userInfo and searchedAt.
        driver.execute(null, "DROP TABLE TempSearchEntity", 0)
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL,
                        userInfo TEXT NOT NULL,
                        searchedAt INTEGER NOT NULL, -- time in seconds since epoch
                
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL),
                        -- without these unique constraints, INSERT OR REPLACE would always just INSERT in queries
                        -- userInfo is needed here so that any update doesn't work on other user's search entries
                        UNIQUE(area, userInfo),
                        UNIQUE(location, userInfo)
                    )
            """.trimIndent(), 0
        )
        // Version 6 layout: both unique keys now include checkInDate, allowing one row per user,
        // area or location, and check-in date. SQLite treats NULLs in a unique key as distinct, so
        // rows whose area or checkInDate is NULL never clash on that key.
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL,
                        userInfo TEXT NOT NULL, -- change to MinimalUserInfo from UserInfo
                        searchedAt INTEGER NOT NULL
                
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL),
                        UNIQUE(area, checkInDate, userInfo),
                        UNIQUE(location, checkInDate, userInfo)
                    )
            """.trimIndent(), 0
        )
        // Created after SearchEntity. SearchEntity is later dropped and recreated twice while this
        // table stays, and the foreign key refers to it by table name.
        driver.execute(null, """
                CREATE TABLE RecentSearches (
                        searchId INTEGER NOT NULL, -- UNIQUE AND NON-NULL KEY is same as PRIMARY KEY
                        UNIQUE (searchId), -- each SearchEntity has 1 associated recent search or none
                        FOREIGN KEY (searchId) REFERENCES SearchEntity(id) ON DELETE CASCADE ON UPDATE CASCADE
                        -- removing SearchEntity results in recent search being removed (we don't remove SearchEntity as of now)
                    )
            """.trimIndent(), 0
        )
        // Version 8 layout: searchedAt becomes TEXT, and UNIQUE(searchedAt) makes two inserts
        // carrying the same text value conflict even for different users.
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL,
                        userInfo TEXT NOT NULL,
                        searchedAt TEXT NOT NULL -- stores time in epochSecond and nanoOfSecond since epoch
                
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL),
                        UNIQUE(searchedAt), -- Made this unique as searchedAt now includes nanoOfSecond
                        UNIQUE(area, checkInDate, userInfo),
                        UNIQUE(location, checkInDate, userInfo)
                    )
            """.trimIndent(), 0
        )
        // Keeps one row per distinct area string, with no userInfo column; no other table here
        // references its id.
        driver.execute(null, """
                CREATE TABLE AreaHistory (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT NOT NULL,
                        UNIQUE (area)
                    )
            """.trimIndent(), 0
        )
        // Rebuilt to add filters. On a fresh database the dropped table is empty, so nothing is
        // lost.
        driver.execute(null, "DROP TABLE RecentSearches", 0)
        driver.execute(null, """
                CREATE TABLE RecentSearches (
                        filters TEXT NOT NULL,
                        searchId INTEGER NOT NULL,
                        UNIQUE (searchId),
                        FOREIGN KEY (searchId) REFERENCES SearchEntity(id) ON DELETE CASCADE ON UPDATE CASCADE
                    )
            """.trimIndent(), 0
        )
        // Final SearchEntity: the check now accepts a row with only suggestion set.
        // UNIQUE(suggestion, userInfo) allows one row per suggestion and user, whatever the dates.
        driver.execute(null, "DROP TABLE SearchEntity", 0)
        driver.execute(null, """
                CREATE TABLE SearchEntity (
                        id INTEGER PRIMARY KEY AUTOINCREMENT,
                        area TEXT,
                        location TEXT,
                        suggestion TEXT, -- added suggestion for keyword search
                        checkInDate TEXT,
                        checkOutDate TEXT,
                        guestInfo TEXT NOT NULL,
                        userInfo TEXT NOT NULL,
                        searchedAt TEXT NOT NULL
                
                        CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (
                            area IS NOT NULL OR location IS NOT NULL OR suggestion IS NOT NULL
                        ),
                        UNIQUE(searchedAt),
                        UNIQUE(area, checkInDate, userInfo),
                        UNIQUE(location, checkInDate, userInfo),
                        UNIQUE(suggestion, userInfo)
                    )
            """.trimIndent(), 0
        )
        // Same shape as the first RecentSearches: at most one row per SearchEntity id. When SQLite
        // enforces foreign keys, deleting or renumbering that id deletes or renumbers the row
        // here.
        driver.execute(null, """
                CREATE TABLE KeywordHistory (
                        searchId INTEGER NOT NULL,
                        UNIQUE (searchId),
                        FOREIGN KEY (searchId) REFERENCES SearchEntity(id) ON DELETE CASCADE ON UPDATE CASCADE
                    )
            """.trimIndent(), 0
        )
        // QueryResult.Unit is the immediate result expected from a schema typed
        // QueryResult.Value<Unit>.
        return QueryResult.Unit
    }

    /**
     * Each branch below runs the step from k to k+1 when oldVersion <= k < newVersion. A jump from
     * 3 to 11 therefore runs steps 3 through 10 in ascending order, and oldVersion >= newVersion
     * runs none.
     */
    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
        // Only callbacks with oldVersion <= afterVersion < newVersion are kept. A callback for
        // newVersion itself, or for any version below oldVersion, is skipped.
        val pendingCallbacks = ArrayList<AfterVersion>()
        // Each version callback in range runs once the steps up to its version have been applied.
        callbacks.filterTo(pendingCallbacks) { it.afterVersion in oldVersion until newVersion }
        // Sorting cuts the range at increasing versions. Two callbacks with the same afterVersion
        // both run; the second follows an empty sub-migration.
        val sortedCallbacks = pendingCallbacks.sortedBy { it.afterVersion }.iterator()
        // With callbacks, this call only splits the range and delegates to itself; without them,
        // it falls through to the step branches.
        if (sortedCallbacks.hasNext()) {
            var lastVersion = oldVersion
            while (sortedCallbacks.hasNext()) {
                val callback = sortedCallbacks.next()
                // For example, with oldVersion 3, newVersion 11 and callbacks after 5 and 8, the
                // calls are migrate(3,6), the block for 5, migrate(6,9), the block for 8, then
                // migrate(9,11). The recursive calls pass no callbacks, so they take the plain
                // path.
                migrate(driver, lastVersion, callback.afterVersion + 1)
                callback.block(driver)
                lastVersion = callback.afterVersion + 1
            }
            // Covers what remains after the last callback. If that callback was for newVersion -
            // 1, old and new versions are equal here and nothing runs.
            return migrate(driver, lastVersion, newVersion)
        }
        if (oldVersion < newVersion) {
                        // Only another name for driver; every step issues its SQL through it.
                        val androidDriver = driver
            // Step from 1: IF NOT EXISTS leaves an existing SearchEntity untouched. Unlike the
            // later steps, this one has no explicit transaction.
            if (oldVersion <= 1 && newVersion > 1) {
                androidDriver.execute(
                    null, """
                        CREATE TABLE IF NOT EXISTS SearchEntity (
                            id INTEGER PRIMARY KEY AUTOINCREMENT,
                            area TEXT NOT NULL,
                            checkInDate TEXT,
                            checkOutDate TEXT,
                            guestInfo TEXT NOT NULL
                        )
                    """.trimIndent(), 0
                )
            }
            // Step from 2: area becomes nullable and location is added, and a check requires at
            // least one of them. SearchEntity is reshaped by copying its rows into a temporary
            // table, dropping and recreating it, then copying the rows back.
            if (oldVersion <= 2 && newVersion > 2) {
                // The copy, the drop and the refill take effect together at COMMIT rather than one
                // by one.
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(
                    null, """
                        CREATE TEMPORARY TABLE TempSearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                            )
                    """.trimIndent(), 0
                )
                // id is not listed, so AUTOINCREMENT assigns fresh ids. location is NULL for every
                // copied row because the old table has no such column.
                androidDriver.execute(
                    null, """
                        INSERT INTO TempSearchEntity (area, location, checkInDate, checkOutDate, guestInfo)
                            SELECT area, NULL, checkInDate, checkOutDate, guestInfo FROM SearchEntity
                    """.trimIndent(), 0
                )
                // From here until the insert below, the rows exist only in TempSearchEntity.
                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                            )
                    """.trimIndent(), 0
                )
                // ids are assigned again on the way back, so a row's id after this step need not
                // equal its id before it.
                androidDriver.execute(
                    null, """
                        INSERT INTO SearchEntity(area, location, checkInDate, checkOutDate, guestInfo)
                            SELECT area, location, checkInDate, checkOutDate, guestInfo FROM TempSearchEntity
                    """.trimIndent(), 0
                )
                // This step does not drop TempSearchEntity; the version 3 step begins with DROP
                // TABLE IF EXISTS, so it can recreate the table either way.
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 3: the columns stay the same, and each location JSON value is rewritten
            // through the same copy, update, drop, recreate and copy-back sequence.
            if (oldVersion <= 3 && newVersion > 3) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(null, "DROP TABLE IF EXISTS TempSearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TEMPORARY TABLE TempSearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(
                    null, """
                        INSERT INTO TempSearchEntity (area, location, checkInDate, checkOutDate, guestInfo)
                            SELECT area, location, checkInDate, checkOutDate, guestInfo FROM SearchEntity
                    """.trimIndent(), 0
                )
                // json_insert only adds paths that are absent, so existing searchRadius or
                // topBarText values are kept. For example, {"lat":1} becomes
                // {"lat":1,"searchRadius":2.0,"topBarText":0}.
                androidDriver.execute(
                    null, """
                        UPDATE TempSearchEntity SET
                            location = json_insert (location, '$.searchRadius', 2.0, '$.topBarText', 0)
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(
                    null, """
                        INSERT INTO SearchEntity(area, location, checkInDate, checkOutDate, guestInfo)
                            SELECT area, location, checkInDate, checkOutDate, guestInfo FROM TempSearchEntity
                    """.trimIndent(), 0
                )
                // Unlike step 2, this step drops its temp table before COMMIT and leaves nothing
                // in the temp schema.
                androidDriver.execute(null, "DROP TABLE TempSearchEntity", 0)
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 4 repeats the same rebuild to add a zoomLevel key to each location.
            if (oldVersion <= 4 && newVersion > 4) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(null, "DROP TABLE IF EXISTS TempSearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TEMPORARY TABLE TempSearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(
                    null, """
                        INSERT INTO TempSearchEntity (area, location, checkInDate, checkOutDate, guestInfo)
                            SELECT area, location, checkInDate, checkOutDate, guestInfo FROM SearchEntity
                    """.trimIndent(), 0
                )
                // -1.0 is written only where zoomLevel is missing, following the json_insert rule
                // of the previous step.
                androidDriver.execute(
                    null, """
                        UPDATE TempSearchEntity SET
                            location = json_insert (location, '$.zoomLevel', -1.0)
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(
                    null, """
                        INSERT INTO SearchEntity(area, location, checkInDate, checkOutDate, guestInfo)
                            SELECT area, location, checkInDate, checkOutDate, guestInfo FROM TempSearchEntity
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "DROP TABLE TempSearchEntity", 0)
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 5 adds NOT NULL userInfo and searchedAt. Rows are not copied: the table is
            // dropped and recreated empty, so no values are needed for the new columns.
            if (oldVersion <= 5 && newVersion > 5) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL,
                                userInfo TEXT NOT NULL,
                                searchedAt INTEGER NOT NULL, -- time in seconds since epoch
                        
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL),
                                -- without these unique constraints, INSERT OR REPLACE would always just INSERT in queries
                                -- userInfo is needed here so that any update doesn't work on other user's search entries
                                UNIQUE(area, userInfo),
                                UNIQUE(location, userInfo)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 6 again recreates SearchEntity empty, adds checkInDate to both unique keys
            // and creates RecentSearches.
            if (oldVersion <= 6 && newVersion > 6) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL,
                                userInfo TEXT NOT NULL, -- change to MinimalUserInfo from UserInfo
                                searchedAt INTEGER NOT NULL
                        
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL),
                                UNIQUE(area, checkInDate, userInfo),
                                UNIQUE(location, checkInDate, userInfo)
                            )
                    """.trimIndent(), 0
                )
                // The existing comments cover deletes; ON UPDATE CASCADE also carries a changed
                // SearchEntity id into searchId when foreign keys are enforced.
                androidDriver.execute(
                    null, """
                        CREATE TABLE RecentSearches (
                                searchId INTEGER NOT NULL, -- UNIQUE AND NON-NULL KEY is same as PRIMARY KEY
                                UNIQUE (searchId), -- each SearchEntity has 1 associated recent search or none
                                FOREIGN KEY (searchId) REFERENCES SearchEntity(id) ON DELETE CASCADE ON UPDATE CASCADE
                                -- removing SearchEntity results in recent search being removed (we don't remove SearchEntity as of now)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 7 switches searchedAt to TEXT and makes it unique. SearchEntity is
            // recreated empty again, and RecentSearches is left as it is.
            if (oldVersion <= 7 && newVersion > 7) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL,
                                userInfo TEXT NOT NULL,
                                searchedAt TEXT NOT NULL -- stores time in epochSecond and nanoOfSecond since epoch
                        
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (area IS NOT NULL OR location IS NOT NULL),
                                UNIQUE(searchedAt), -- Made this unique as searchedAt now includes nanoOfSecond
                                UNIQUE(area, checkInDate, userInfo),
                                UNIQUE(location, checkInDate, userInfo)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 8 only adds AreaHistory and touches no existing table.
            if (oldVersion <= 8 && newVersion > 8) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(
                    null, """
                        CREATE TABLE AreaHistory (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT NOT NULL,
                                UNIQUE (area)
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 9 rebuilds RecentSearches with a NOT NULL filters column.
            if (oldVersion <= 9 && newVersion > 9) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                // Dropping first means existing recent searches are not carried over, so no
                // filters value has to be supplied for old rows.
                androidDriver.execute(null, "DROP TABLE RecentSearches", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE RecentSearches (
                                filters TEXT NOT NULL,
                                searchId INTEGER NOT NULL,
                                UNIQUE (searchId),
                                FOREIGN KEY (searchId) REFERENCES SearchEntity(id) ON DELETE CASCADE ON UPDATE CASCADE
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "COMMIT", 0)
            }
            // Step from 10 recreates SearchEntity empty with the nullable suggestion column and
            // adds KeywordHistory.
            if (oldVersion <= 10 && newVersion > 10) {
                androidDriver.execute(null, "BEGIN TRANSACTION", 0)

                androidDriver.execute(null, "DROP TABLE SearchEntity", 0)
                androidDriver.execute(
                    null, """
                        CREATE TABLE SearchEntity (
                                id INTEGER PRIMARY KEY AUTOINCREMENT,
                                area TEXT,
                                location TEXT,
                                suggestion TEXT, -- added suggestion for keyword search
                                checkInDate TEXT,
                                checkOutDate TEXT,
                                guestInfo TEXT NOT NULL,
                                userInfo TEXT NOT NULL,
                                searchedAt TEXT NOT NULL
                        
                                CONSTRAINT AREA_OR_LOCATION_NON_NULL CHECK (
                                    area IS NOT NULL OR location IS NOT NULL OR suggestion IS NOT NULL
                                ),
                                UNIQUE(searchedAt),
                                UNIQUE(area, checkInDate, userInfo),
                                UNIQUE(location, checkInDate, userInfo),
                                UNIQUE(suggestion, userInfo)
                            )
                    """.trimIndent(), 0
                )
                // References SearchEntity exactly as RecentSearches does, with one row at most per
                // searchId.
                androidDriver.execute(
                    null, """
                        CREATE TABLE KeywordHistory (
                                searchId INTEGER NOT NULL,
                                UNIQUE (searchId),
                                FOREIGN KEY (searchId) REFERENCES SearchEntity(id) ON DELETE CASCADE ON UPDATE CASCADE
                            )
                    """.trimIndent(), 0
                )
                androidDriver.execute(null, "COMMIT", 0)
            }
        }
        // Reached after the steps have run, or directly when no callback split the range and
        // oldVersion >= newVersion.
        return QueryResult.Unit
    }
}
