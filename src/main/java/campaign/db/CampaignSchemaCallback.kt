package campaign.db

import android.database.sqlite.SQLiteDatabase

class CampaignSchemaCallback(
    val schema: TableSchema,
    val variant: Int
) : Function1<SQLiteDatabase, Unit> {

    // Variant 0 drops and recreates the campaigns table; other variants only create the schema's table.
    override fun invoke(db: SQLiteDatabase) {
        when (variant) {
            0 -> {
                schema.run {
                    // The drop must run first: createSql uses CREATE TABLE IF NOT EXISTS, so an
                    // existing table would keep its old columns.
                    db.execSQL(String.format("DROP TABLE IF EXISTS %s", "campaigns"))
                    db.execSQL(createSql())
                }
            }
            else -> {
                (schema.run { schema.createSql() }).let { db.execSQL(it) }
            }
        }
    }
}
