/*
 * Builds CREATE TABLE statements for two tables chosen by an integer variant, and routes migration
 * to a callback picked by the same variant. createSql pairs each %s in a template with the args
 * array by position, table name first. migrate hands this schema to the chosen callback; the
 * campaign callback drops the campaigns table and then calls back into createSql.
 */
package campaign.db

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.m0_2
import events.EventSchemaCallback
import events.ModuleSchemaCallback
import events.TargetingSchemaCallback
import app.forms.FormsSchemaWriter
import schemas.SchemaWriter
import app.support.DatabaseFlowUtils
import telemetry.TelemetryTableSetup

class TableSchema(val variant: Int) {

    // Variant 0 describes the campaigns table, every other variant the defaultevents table.
    fun createSql(): String = when (variant) {
        0 -> {
            // Placeholders match args by position, twelve in all, so timesShown lands in the only
            // early INTEGER DEFAULT 0 slot and resetDuration and lastShown fill the last two. A
            // new column needs a placeholder and an arg in the same slot.
            val template = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s INTEGER DEFAULT 0, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER DEFAULT 0, %s INTEGER DEFAULT 0);"
            val args = arrayOf<Any>(
                "campaigns",
                "id",
                "status",
                "timesShown",
                "formId",
                "targetingId",
                "createdAt",
                "lastModified",
                "bannerPosition",
                "targetingRuleByteArray",
                "resetDuration",
                "lastShown"
            )
            m0_2.o(args, 12, template, "format(...)")
        }
        else -> {
            // Ten placeholders here; resetDuration falls in the eighth slot, the only INTEGER
            // DEFAULT 0 one, while lastModifiedAt stays VARCHAR.
            val template = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s INTEGER DEFAULT 0, %s VARCHAR);"
            val args = arrayOf<Any>(
                "defaultevents",
                "id",
                "targetingId",
                "campaignId",
                "campaignFormId",
                "modules",
                "bannerPosition",
                "createdAt",
                "resetDuration",
                "lastModifiedAt"
            )
            m0_2.o(args, 10, template, "format(...)")
        }
    }

    /**
     * Variants 0 through 5 each get their own callback built with this schema and 0; any other
     * value, negative or above 5, falls through to SchemaWriter.
     */
    fun migrate(db: SQLiteDatabase) = when (variant) {
        1 -> DatabaseFlowUtils.createDatabaseFlow(db, EventSchemaCallback(this, 0))
        2 -> DatabaseFlowUtils.createDatabaseFlow(db, ModuleSchemaCallback(this, 0))
        3 -> DatabaseFlowUtils.createDatabaseFlow(db, TargetingSchemaCallback(this, 0))
        4 -> DatabaseFlowUtils.createDatabaseFlow(db, FormsSchemaWriter(this, 0))
        5 -> DatabaseFlowUtils.createDatabaseFlow(db, TelemetryTableSetup(this, 0))
        0 -> DatabaseFlowUtils.createDatabaseFlow(db, CampaignSchemaCallback(this, 0))
        else -> DatabaseFlowUtils.createDatabaseFlow(db, SchemaWriter(this, 0))
    }
}
