package app.data.store;

import kotlin.ResultKt;

import Fe.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that flushes the store's data store.
 */
public final class ClearStoreTask extends cd.j_2 implements Function2 {

    public final ActivityRetainedComponent store;

    public ClearStoreTask(ActivityRetainedComponent store,
                          ad.a_2 continuation) {
        super(2, continuation);
        this.store = store;
    }

    @NotNull
    @Override
    public final ad.a_2 create(@Nullable Object obj, @NotNull ad.a_2 completion) {
        // Each completion gets its own task bound to the same store.
        return new ClearStoreTask(this.store, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        return ((ClearStoreTask) create((C_2) p1, (ad.a_2) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Calls flush, not clear. Unlike the sibling tasks, exceptions here are not caught.
        this.store.dataStore.flush();
        return Unit.INSTANCE;
    }

}
