/*
 * Each BindingFactory instance either builds one object or registers a group of bindings,
 * depending on its index, and invoke takes the branch for that index. Most branches receive a
 * ComponentGraph and ask getOrThrow for every constructor argument, so a type with no definition
 * in the graph chain throws IllegalStateException when the dependent object is first built.
 * Branches 5 and 20 instead receive a MapStore and fill its entries with Provider2 wrappers around
 * the companion instances of other branches. The companion holds one instance for each index from
 * 0 to 29. Any index above 28 falls to the TelemetryManager branch.
 */
package app.di2

import A.N0_2
import B8.y_2
import kotlinx.coroutines.CoroutineScope
import android.database.sqlite.SQLiteDatabase
import app.campaign.evaluation.CampaignStateManager
import app.campaign3.CampaignController
import app.di2.ComponentGraph.Companion.getOrThrow
import app.feedback.AppInfo
import app.feedback.PlayStoreInfo
import app.forms.DatabaseHolder
import app.telemetry.TelemetryManager
import app.telemetry.TelemetryQueue
import campaign.db.CampaignRepository
import campaigns.CampaignApi
import campaigns.CampaignCoordinator
import campaigns.CampaignHandler
import campaigns.CampaignLoader
import campaigns.CampaignSynchronizer
import common.SharedState
import evaluation.EvaluationDataFactory
import events.EventFilter
import events.EventQueue
import events.SystemEventTracker
import interactions.ClickListener
import interactions.InteractionApi
import interactions.InteractionRepository
import io.sentry.hints.i_2
import kotlin.jvm.internal.Lambda
import network.NetworkClient
import network.NetworkConfig
import reports.ReportApi
import reports.ReportRepository
import requests.RequestFactory
import scheduling.TaskScheduler
import sdk.campaign.db.EventRepository
import storage.LocalStore
import telemetry.TelemetryDatabaseHolder

// The index selects which binding or module registration this function performs.
class BindingFactory(arity: Int, val index: Int): Lambda<Any>(arity), Function1<Any?, Any> {

    /**
     * p1 is cast to the receiver the branch expects, so passing a ComponentGraph to index 5 or 20,
     * or a MapStore to any other index, fails with ClassCastException. Each getOrThrow call goes
     * through the parent-first lookup and the Provider2 cache, so an argument such as
     * CoroutineScope is the provider's cached object, not a new one per call.
     */
    override fun invoke(p1: Any?): Any {
        return when (index) {
            // Index 0 and index 24 both build a new SharedState. Branch 5 registers only index 0,
            // so the two give separate objects if both are bound.
            0 -> (p1 as ComponentGraph).run {
                SharedState()
            }
            1 -> (p1 as ComponentGraph).run {
                CampaignApi(
                    getOrThrow(this, NetworkClient::class.java) as NetworkClient,
                    getOrThrow(this, RequestFactory::class.java) as RequestFactory,
                )
            }
            2 -> (p1 as ComponentGraph).run {
                CampaignLoader(
                    getOrThrow(this, AppInfo::class.java) as AppInfo,
                    getOrThrow(this, CampaignApi::class.java) as CampaignApi,
                    getOrThrow(this, SharedState::class.java) as SharedState,
                    getOrThrow(this, CoroutineScope::class.java) as CoroutineScope,
                )
            }
            3 -> (p1 as ComponentGraph).run {
                CampaignSynchronizer(
                    getOrThrow(this, CampaignApi::class.java) as CampaignApi,
                    getOrThrow(this, CampaignRepository::class.java) as CampaignRepository,
                    getOrThrow(this, EventRepository::class.java) as EventRepository,
                )
            }
            4 -> (p1 as ComponentGraph).run {
                // AppInfo.appId and PlayStoreInfo.isAvailable are read once, when the coordinator
                // is first created. The coordinator gets the values they hold at that moment, not
                // the objects themselves.
                CampaignCoordinator(
                    y_2(22),
                    getOrThrow(this, CampaignSynchronizer::class.java) as CampaignSynchronizer,
                    getOrThrow(this, CampaignLoader::class.java) as CampaignLoader,
                    (getOrThrow(this, AppInfo::class.java) as AppInfo).appId,
                    (getOrThrow(this, PlayStoreInfo::class.java) as PlayStoreInfo).isAvailable,
                )
            }
            // This branch fills a MapStore instead of building a value. Each key is paired with
            // the binding whose branch builds that type: SharedState with index 0, CampaignApi
            // with 1, and so on up to CampaignCoordinator with 4. Every call makes new Provider2
            // wrappers, so each filled MapStore caches its own objects. NetworkClient,
            // RequestFactory, AppInfo, CoroutineScope, CampaignRepository, EventRepository and
            // PlayStoreInfo are not registered here and must come from another module or a parent
            // graph. The last statement is an assignment, so the branch returns Unit.
            5 -> (p1 as MapStore).run {
                entries[SharedState::class.java] = Provider2(pcBinding)
                entries[CampaignApi::class.java] = Provider2(stateBinding)
                entries[CampaignLoader::class.java] = Provider2(historyBinding)
                entries[CampaignSynchronizer::class.java] = Provider2(accountBinding)
                entries[CampaignCoordinator::class.java] = Provider2(syncBinding)
            }
            6 -> (p1 as ComponentGraph).run {
                NetworkConfig()
            }
            7 -> (p1 as ComponentGraph).run {
                RequestFactory(
                    i_2(21),
                    getOrThrow(this, NetworkConfig::class.java) as NetworkConfig,
                )
            }
            // Branches 8 to 12 each wrap the SQLiteDatabase the graph resolves. When that database
            // is bound through one Provider2, all five holders share the same database object.
            8 -> (p1 as ComponentGraph).run {
                TelemetryDatabaseHolder(
                    getOrThrow(this, SQLiteDatabase::class.java) as SQLiteDatabase,
                )
            }
            9 -> (p1 as ComponentGraph).run {
                DatabaseHolder(
                    getOrThrow(this, SQLiteDatabase::class.java) as SQLiteDatabase,
                )
            }
            10 -> (p1 as ComponentGraph).run {
                CampaignRepository(
                    getOrThrow(this, SQLiteDatabase::class.java) as SQLiteDatabase,
                )
            }
            11 -> (p1 as ComponentGraph).run {
                LocalStore(
                    getOrThrow(this, SQLiteDatabase::class.java) as SQLiteDatabase,
                )
            }
            12 -> (p1 as ComponentGraph).run {
                EventRepository(
                    getOrThrow(this, SQLiteDatabase::class.java) as SQLiteDatabase,
                )
            }
            13 -> (p1 as ComponentGraph).run {
                EventQueue()
            }
            14 -> (p1 as ComponentGraph).run {
                EventFilter()
            }
            // SystemEventTracker depends on the EventFilter and EventQueue from branches 14 and
            // 13, which take no arguments.
            15 -> (p1 as ComponentGraph).run {
                SystemEventTracker(
                    getOrThrow(this, EventFilter::class.java) as EventFilter,
                    getOrThrow(this, EventQueue::class.java) as EventQueue,
                )
            }
            16 -> (p1 as ComponentGraph).run {
                EvaluationDataFactory(
                    getOrThrow(this, AppInfo::class.java) as AppInfo,
                    getOrThrow(this, EventRepository::class.java) as EventRepository,
                    getOrThrow(this, CoroutineScope::class.java) as CoroutineScope,
                )
            }
            17 -> (p1 as ComponentGraph).run {
                CampaignController(
                    getOrThrow(this, CampaignApi::class.java) as CampaignApi,
                    getOrThrow(this, CampaignCoordinator::class.java) as CampaignCoordinator,
                    getOrThrow(this, CoroutineScope::class.java) as CoroutineScope,
                    getOrThrow(this, EventRepository::class.java) as EventRepository,
                )
            }
            // CampaignStateManager is the deepest object in this chain. Building it first builds
            // any uncached SystemEventTracker, EvaluationDataFactory and CampaignController, and
            // through the controller also CampaignCoordinator, CampaignSynchronizer and
            // CampaignLoader.
            18 -> (p1 as ComponentGraph).run {
                CampaignStateManager(
                    getOrThrow(this, SystemEventTracker::class.java) as SystemEventTracker,
                    getOrThrow(this, EvaluationDataFactory::class.java) as EvaluationDataFactory,
                    getOrThrow(this, EventRepository::class.java) as EventRepository,
                    getOrThrow(this, CampaignController::class.java) as CampaignController,
                    getOrThrow(this, CoroutineScope::class.java) as CoroutineScope,
                )
            }
            19 -> (p1 as ComponentGraph).run {
                CampaignHandler(0)
            }
            // This branch registers the types of branches 13 to 19 under their own bindings, the
            // same way branch 5 does. Like branch 5, it needs a MapStore and returns Unit.
            20 -> (p1 as MapStore).run {
                entries[EventQueue::class.java] = Provider2(listenerBinding)
                entries[EventFilter::class.java] = Provider2(observerBinding)
                entries[SystemEventTracker::class.java] = Provider2(reporterBinding)
                entries[EvaluationDataFactory::class.java] = Provider2(trackerBinding)
                entries[CampaignController::class.java] = Provider2(uploaderBinding)
                entries[CampaignStateManager::class.java] = Provider2(syncerBinding)
                entries[CampaignHandler::class.java] = Provider2(loaderBinding)
            }
            21 -> (p1 as ComponentGraph).run {
                TaskScheduler(
                    N0_2(15),
                )
            }
            22 -> (p1 as ComponentGraph).run {
                ReportApi(
                    getOrThrow(this, NetworkClient::class.java) as NetworkClient,
                    getOrThrow(this, RequestFactory::class.java) as RequestFactory,
                    getOrThrow(this, TaskScheduler::class.java) as TaskScheduler,
                )
            }
            // ReportRepository reaches the network only through ReportApi, which in turn needs
            // NetworkClient, RequestFactory and the TaskScheduler from branch 21.
            23 -> (p1 as ComponentGraph).run {
                ReportRepository(
                    getOrThrow(this, ReportApi::class.java) as ReportApi,
                )
            }
            24 -> (p1 as ComponentGraph).run {
                SharedState()
            }
            25 -> (p1 as ComponentGraph).run {
                InteractionApi(
                    getOrThrow(this, NetworkClient::class.java) as NetworkClient,
                    getOrThrow(this, RequestFactory::class.java) as RequestFactory,
                )
            }
            // InteractionRepository and ClickListener share the InteractionApi from branch 25.
            // They store through different holders: DatabaseHolder from branch 9 and LocalStore
            // from branch 11.
            26 -> (p1 as ComponentGraph).run {
                InteractionRepository(
                    getOrThrow(this, InteractionApi::class.java) as InteractionApi,
                    getOrThrow(this, DatabaseHolder::class.java) as DatabaseHolder,
                )
            }
            27 -> (p1 as ComponentGraph).run {
                ClickListener(
                    getOrThrow(this, InteractionApi::class.java) as InteractionApi,
                    getOrThrow(this, LocalStore::class.java) as LocalStore,
                )
            }
            // Any index outside 0 to 28 lands on the else branch. So fallbackBinding (index 29),
            // and any larger index, builds a TelemetryManager that takes the TelemetryQueue made
            // here.
            28 -> (p1 as ComponentGraph).run {
                TelemetryQueue()
            }
            else -> (p1 as ComponentGraph).run {
                TelemetryManager(
                    getOrThrow(this, CoroutineScope::class.java) as CoroutineScope,
                    getOrThrow(this, TelemetryQueue::class.java) as TelemetryQueue,
                )
            }
        }
    }

    /**
     * Each field is a shared, stateless factory whose index fixes its branch, and the arity of 1
     * matches invoke's single parameter. Caching lives in the Provider2 objects that wrap these
     * fields, not in the fields themselves.
     */
    companion object {
        @JvmField val pcBinding = BindingFactory(1, 0)
        @JvmField val stateBinding = BindingFactory(1, 1)
        @JvmField val historyBinding = BindingFactory(1, 2)
        @JvmField val accountBinding = BindingFactory(1, 3)
        @JvmField val syncBinding = BindingFactory(1, 4)
        /**
         * moduleRegistration and secondModuleRegistration are the only fields whose invoke expects
         * a MapStore. They register indexes 0 to 4 and 13 to 19 respectively.
         */
        @JvmField val moduleRegistration = BindingFactory(1, 5)
        @JvmField val cacheBinding = BindingFactory(1, 6)
        @JvmField val sessionBinding = BindingFactory(1, 7)
        @JvmField val sqliteBinding = BindingFactory(1, 8)
        @JvmField val databaseBinding = BindingFactory(1, 9)
        @JvmField val queryBinding = BindingFactory(1, 10)
        @JvmField val statementBinding = BindingFactory(1, 11)
        @JvmField val transactionBinding = BindingFactory(1, 12)
        @JvmField val listenerBinding = BindingFactory(1, 13)
        @JvmField val observerBinding = BindingFactory(1, 14)
        @JvmField val reporterBinding = BindingFactory(1, 15)
        @JvmField val trackerBinding = BindingFactory(1, 16)
        @JvmField val uploaderBinding = BindingFactory(1, 17)
        @JvmField val syncerBinding = BindingFactory(1, 18)
        @JvmField val loaderBinding = BindingFactory(1, 19)
        @JvmField val secondModuleRegistration = BindingFactory(1, 20)
        @JvmField val workerBinding = BindingFactory(1, 21)
        @JvmField val schedulerBinding = BindingFactory(1, 22)
        @JvmField val notifierBinding = BindingFactory(1, 23)
        @JvmField val mapperBinding = BindingFactory(1, 24)
        @JvmField val parserBinding = BindingFactory(1, 25)
        @JvmField val serializerBinding = BindingFactory(1, 26)
        @JvmField val exporterBinding = BindingFactory(1, 27)
        @JvmField val importerBinding = BindingFactory(1, 28)
        @JvmField val fallbackBinding = BindingFactory(1, 29)
    }
}
