/*
 * Loads and binds the data behind chat message cards for tasks, posts, votes, calendar events and
 * worksheet rows. displayCard first looks up a process-wide cache keyed by the message card's
 * hash, clears the view when nothing is cached, then either reuses a fully loaded entry or fetches
 * fresh data after a short delay and stores the result back into the cache. Each running load is
 * registered by the card view's hash, so rebinding or cancelling a card unsubscribes its previous
 * load. The cache is read from preferences on the first lookup of an instance and written back,
 * with every entry marked stale, when the chat view is destroyed.
 */
package com.lorbedor.presentation.util.cardloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.util.cardloader.serialization.CardEntityWrapperSerialization;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps per-card loads in a static registry and fetched entities in a static cache shared by every
 * instance; the instance holds the repositories, the first-lookup flag and the subscriptions of
 * its own loads.
 */
public class CardLoader implements ICardLoader {
    private static final String TAG = "CardLoader";
    /**
     * Upper bound on cache entries; SaveDataFunc evicts the oldest entry once the map holds
     * exactly this many.
     */
    private static final int CACHE_SIZE = 100;
    /**
     * Milliseconds waited before a network fetch starts for a card that is not yet fully loaded.
     */
    private static final int CARD_REQUEST_DELAY = 500;

    /**
     * Maps a MsgCard hash to its wrapped entity; insertion order is the eviction order, because
     * SaveDataFunc removes and re-puts a key on every save, moving it to the end.
     */
    private static final Map<Integer, CardEntityWrapper> CACHE_DATA =
            Collections.synchronizedMap(new LinkedHashMap<Integer, CardEntityWrapper>(CACHE_SIZE));
    /**
     * Running loads keyed by the card view's hash; an entry is removed when its subscription is
     * unsubscribed.
     */
    private static final SparseArray<Subscription> REQUEST_TASKS = new SparseArray<>();

    /**
     * Set once the persisted cache has been merged into CACHE_DATA by this instance, so
     * preferences are parsed only on its first lookup.
     */
    private boolean mInited = false;
    /**
     * Holds every load this instance started so onChatViewDestroy can unsubscribe them all at
     * once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private final IPreferenceManager mPreferenceManager;
    private final ITaskRepository mTaskRepository;
    private final IPostRepository mPostRepository;
    private final IScheduleRepository mScheduleRepository;
    private final IWorksheetRepository mWorksheetRepository;
    private final IResUtil mResUtil;

    public CardLoader(
            IPreferenceManager preferenceManager,
            ITaskRepository taskRepository,
            IPostRepository postRepository,
            IScheduleRepository scheduleRepository,
            IWorksheetRepository worksheetRepository,
            IResUtil resUtil){
        mPreferenceManager = preferenceManager;
        mTaskRepository = taskRepository;
        mPostRepository = postRepository;
        mScheduleRepository = scheduleRepository;
        mWorksheetRepository = worksheetRepository;
        mResUtil = resUtil;
    }

    /**
     * Requires a non-null card and msgCard with non-empty md and entityid, and a context that is
     * an Activity because the cache-miss reset is posted with runOnUiThread. The title view's tag
     * records which MsgCard hash the card currently shows.
     */
    @Override
    public void displayCard(final ChatActivityAdapter.IChatCard card, final MsgCard msgCard, final Context context){
        if(card == null){
            throw new NullPointerException("view cant be null");
        }
        if(msgCard == null){
            throw new NullPointerException("msgCard cant be null");
        }
        if(TextUtils.isEmpty(msgCard.md) || TextUtils.isEmpty(msgCard.entityid)){
            throw new IllegalArgumentException("md or entityid cant be null");
        }
        // Cache key and bound-state marker; the same MsgCard hash is used by the cache lookup, the
        // save step and the error cleanup.
        final int key = msgCard.hashCode();
        // The card already shows this message's data, so no load is started.
        if(String.valueOf(key).equals(card.getTvTitle().getTag())){
            return;
        }

        //还原
        cancelRequest(card);
        // Clearing the tag after cancelling the previous load marks the card unbound until this
        // load delivers data.
        card.getTvTitle().setTag(null);

        // Held weakly so a pending load does not keep a recycled or destroyed view alive; every
        // use checks for null.
        final WeakReference<ChatActivityAdapter.IChatCard> chatCardWeakReference = new WeakReference<>(card);
        final String md = msgCard.md;
        final String emptyContent = msgCard.title;
        // Registry key for cancelRequest; it identifies the view, not the message, so a new bind
        // on the same view replaces the old entry.
        final int requestId = card.hashCode();
        Subscription subscription = Observable.create(new GetCacheDataOnSubscribe(msgCard))
                .doOnNext(new Action1<CardEntityWrapper>() {
                    // A cache miss shows the placeholder state right away, before the delayed
                    // network fetch finishes.
                    @Override
                    public void call(final CardEntityWrapper cardEntityWrapper) {
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(cardEntityWrapper == null){
                                    resetUI(chatCardWeakReference.get(), md, emptyContent);
                                }
                            }
                        });
                    }
                })
                .compose(new GetDataTransformer(msgCard))
                .compose(RxUtil.<CardEntityWrapper>applyAsySchedulers())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs both when the load finishes and when it is cancelled, so the
                        // registry only holds loads still in flight.
                        REQUEST_TASKS.remove(requestId);
                    }
                })
                .subscribe(new SimpleSubscriber<CardEntityWrapper>(){

                    @Override
                    public void onNext(CardEntityWrapper cardEntityCache) {
                        // Ignores an entry whose type differs from the message's md, since the
                        // cache is keyed only by the MsgCard hash.
                        if(!TextUtils.equals(md, cardEntityCache.md)){
                            return;
                        }
                        ChatActivityAdapter.IChatCard card = chatCardWeakReference.get();
                        if(card == null){
                            return;
                        }
                        // Marks the card bound only once data arrives, so a later displayCard with
                        // the same message returns early.
                        card.getTvTitle().setTag(String.valueOf(key));
                        L.i(TAG, cardEntityCache.toString());
                        // The cast type must match the md the entity was fetched for; an md not
                        // listed here binds nothing, though the tag is already set.
                        switch (md) {
                            case "task":
                                bindTaskData(card, (Task)cardEntityCache.entity);
                                break;
                            case "post":
                                bindPostData(card, (Post)cardEntityCache.entity);
                                break;
                            case "vote":
                                bindVoteData(card, (Post)cardEntityCache.entity);
                                break;
                            case "calendar":
                                bindScheduleData(card, (ScheduleDetail)cardEntityCache.entity);
                                break;
                            case "worksheetrow":
                                bindWorksheetRowData(card, (RowDetailData) cardEntityCache.entity);
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        //访问网络失败, 缓存里面有可能有错误数据, 删掉
                        synchronized (CACHE_DATA){
                            // An entry that led to a failed load, or an unknown md, is dropped so
                            // the next display fetches again.
                            if(CACHE_DATA.containsKey(key)) {
                                CACHE_DATA.remove(key);
                            }
                        }
                        resetUI(chatCardWeakReference.get(), md, emptyContent);
                    }
                });
        mCompositeSubscription.add(subscription);
        REQUEST_TASKS.put(requestId, subscription);
    }

    /**
     * 重置为没踩数据前的状态
     * */
    private void resetUI(ChatActivityAdapter.IChatCard card, String md, String title) {
        // The weak reference may already be cleared when this runs.
        if (card == null) {
            return;
        }
        card.getTvUser().setVisibility(View.GONE);
        card.getLlVote().setVisibility(View.GONE);
        card.getTvTime1().setVisibility(View.GONE);
        card.getTvTime2().setVisibility(View.GONE);
        card.getIvAttachmentFlag().setVisibility(View.GONE);
        card.getTvContent().setVisibility(View.VISIBLE);
        // Posts and votes show the placeholder text in the content view with the title hidden;
        // every other md shows it as the title and clears the content.
        switch (md) {
            case "vote":
            case "post":
                card.getTvTitle().setVisibility(View.GONE);
                card.getTvContent().setText(title);
                break;
            case "task":
            case "calendar":
            case "worksheetrow":
            default:
                card.getTvContent().setText("");
                card.getTvTitle().setVisibility(View.VISIBLE);
                card.getTvTitle().setText(title);
                // Worksheet rows also reset the type label to the generic row string, since
                // bindWorksheetRowData may have replaced it with an entity name.
                if (md.equals("worksheetrow")) {
                    card.getDbtvType().setText(card.getDbtvType().getContext().getString(R.string.work_sheet_row));
                }
                break;
        }
    }

    /**
     * Shows title, charge user and optional deadline; expects task.charge_user to be non-null.
     */
    private void bindTaskData(ChatActivityAdapter.IChatCard card, Task task){
        card.getTvUser().setVisibility(View.VISIBLE);
        card.getTvTitle().setVisibility(View.VISIBLE);
        card.getLlVote().setVisibility(View.GONE);
        card.getTvTime2().setVisibility(View.GONE);
        card.getTvContent().setVisibility(View.GONE);
        card.getIvAttachmentFlag().setVisibility(View.GONE);

        card.getTvTitle().setText(task.task_name);
        card.getTvUser().setText(mResUtil.getString(R.string.task_charge_user_format, task.charge_user.fullName));
        // Without a deadline the time line is hidden instead of left showing a previous card's
        // value.
        if(!TextUtils.isEmpty(task.dead_line)){
            card.getTvTime1().setVisibility(View.VISIBLE);
            // Reformats the API timestamp from date and time to the date part only before filling
            // the expiry string.
            String expireDate = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            card.getTvTime1().setText(mResUtil.getString(R.string.task_expire_date_format, expireDate));
        }else {
            card.getTvTime1().setVisibility(View.GONE);
        }
        // Every bind method posts the card's holder position after changing the view so listeners
        // can refresh that item.
        MDEventBus.getBus().post(new EventRefreshCard(card.viewHolderPosition()));
    }

    /**
     * Shows name and creator; ScheduleBiz decides what the two time views display. Expects
     * createAccount to be non-null.
     */
    private void bindScheduleData(ChatActivityAdapter.IChatCard card, ScheduleDetail scheduleDetail){
        card.getTvUser().setVisibility(View.VISIBLE);
        card.getTvTitle().setVisibility(View.VISIBLE);
        card.getLlVote().setVisibility(View.GONE);
        card.getTvContent().setVisibility(View.GONE);
        card.getIvAttachmentFlag().setVisibility(View.GONE);

        card.getTvTitle().setText(scheduleDetail.name);
        card.getTvUser().setText(mResUtil.getString(R.string.schedule_creator_format, scheduleDetail.createAccount.fullName));
        // Time view visibility is not set here, so it is left to setScheduleDateShow.
        ScheduleBiz.setScheduleDateShow(scheduleDetail, card.getTvTime1(), card.getTvTime2());

        MDEventBus.getBus().post(new EventRefreshCard(card.viewHolderPosition()));
    }

    /**
     * Shows only the formatted post content, limited to four lines, plus an attachment flag.
     */
    private void bindPostData(ChatActivityAdapter.IChatCard card, Post post){
        card.getTvUser().setVisibility(View.GONE);
        card.getTvTitle().setVisibility(View.GONE);
        card.getLlVote().setVisibility(View.GONE);
        card.getTvTime1().setVisibility(View.GONE);
        card.getTvTime2().setVisibility(View.GONE);
        card.getTvContent().setVisibility(View.VISIBLE);

        // Each bind method sets maxLines itself because the same content view is reused for all
        // card types.
        card.getTvContent().setMaxLines(4);
        card.getTvContent().setText(new MDStringFormatter(post.content).format());
        card.getIvAttachmentFlag().setVisibility(post.hasAttachments() ? View.VISIBLE : View.GONE);

        MDEventBus.getBus().post(new EventRefreshCard(card.viewHolderPosition()));
    }

    /**
     * Shows two lines of vote content and up to three option labels.
     */
    private void bindVoteData(ChatActivityAdapter.IChatCard card, Post vote){
        card.getTvUser().setVisibility(View.GONE);
        card.getTvTitle().setVisibility(View.GONE);
        card.getTvTime1().setVisibility(View.GONE);
        card.getTvTime2().setVisibility(View.GONE);
        card.getTvContent().setVisibility(View.VISIBLE);
        card.getIvAttachmentFlag().setVisibility(View.GONE);

        card.getTvContent().setMaxLines(2);
        card.getTvContent().setText(new MDStringFormatter(vote.content).format());

        // Any missing level of the vote structure or an empty option list hides the option block;
        // in that branch no refresh event is posted.
        if(vote.postDetails == null || vote.postDetails.postVote == null
                || vote.postDetails.postVote.options == null || vote.postDetails.postVote.options.size() == 0){
            card.getLlVote().setVisibility(View.GONE);
        }else {
            card.getLlVote().setVisibility(View.VISIBLE);
            List<PostVote.Option> options = vote.postDetails.postVote.options;
            int voteSize = options.size();
            // Exactly three option views are filled, so getDbtvVotes must hold at least three;
            // with two options, slots 0 and 1 show text and slot 2 is hidden, and options beyond
            // the third are not shown.
            for(int i= 0; i < 3; i++){
                DrawableBoundsTextView dbtvVote = card.getDbtvVotes().get(i);
                if(voteSize - 1 >= i){
                    dbtvVote.setVisibility(View.VISIBLE);
                    dbtvVote.setText(options.get(i).optionName);
                }else {
                    dbtvVote.setVisibility(View.GONE);
                }
            }
            MDEventBus.getBus().post(new EventRefreshCard(card.viewHolderPosition()));
        }
    }

    /**
     * Shows the row's title control value, an optional owner line and the worksheet type label.
     */
    private void bindWorksheetRowData(ChatActivityAdapter.IChatCard card, RowDetailData rowDetailData) {
        card.getTvUser().setVisibility(View.GONE);
        card.getLlVote().setVisibility(View.GONE);
        card.getTvTime1().setVisibility(View.GONE);
        card.getTvTime2().setVisibility(View.GONE);
        card.getIvAttachmentFlag().setVisibility(View.GONE);
        card.getTvContent().setVisibility(View.VISIBLE);
        card.getTvTitle().setVisibility(View.VISIBLE);

        card.getTvContent().setMaxLines(1);
        // The owner line appears only when shareRange is 2 and then expects ownerAccount to be
        // non-null; otherwise the content is cleared.
        if(rowDetailData.shareRange == 2) {
            card.getTvContent().setText(mResUtil.getString(R.string.owner) + "：" + rowDetailData.ownerAccount.fullName);
        } else {
            card.getTvContent().setText("");
        }
        // The first control whose mAttribute is 1 supplies the title; if none matches, the title
        // keeps the text set earlier by resetUI or a previous bind.
        if(rowDetailData.receiveControls != null) {
            for(WorksheetTemplateControl templateControl : rowDetailData.receiveControls) {
                if(templateControl.mAttribute == 1) {
                    card.getTvTitle().setText(WorkSheetControlUtils.formatControlTitleValue(templateControl, card.getDbtvType().getContext()));
                    break;
                }
            }
        }
        // Falls back to the generic row label when the row has no entity name.
        if(!TextUtils.isEmpty(rowDetailData.entityName)) {
            card.getDbtvType().setText(rowDetailData.entityName);
        } else {
            card.getDbtvType().setText(card.getDbtvType().getContext().getString(R.string.work_sheet_row));
        }
        MDEventBus.getBus().post(new EventRefreshCard(card.viewHolderPosition()));
    }

    /**
     * Safe to call for a card with no running load; unsubscribing also removes the registry entry
     * through doOnUnsubscribe.
     */
    @Override
    public void cancelRequest(ChatActivityAdapter.IChatCard card) {
        //当另一个ViewHolder加载数据时, 如果前一个还在加载数据, 取消它的数据请求
        if(REQUEST_TASKS.get(card.hashCode()) != null){
            REQUEST_TASKS.get(card.hashCode()).unsubscribe();
        }
    }

    /**
     * Persists the cache off the main thread, then unsubscribes every load this instance started.
     */
    @Override
    public void onChatViewDestroy() {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Marking entries stale before saving means that after a reload each cached card
                // is shown at once and then refreshed from the network.
                resetCacheLoadedStatus();
                saveCache();
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        })
        .subscribeOn(Schedulers.computation())
        .subscribe();
        // Unsubscribing here also fires each load's doOnUnsubscribe, removing it from
        // REQUEST_TASKS.
        mCompositeSubscription.clear();
    }

    /**
     * Locks the map because iterating a synchronized map is not guarded by the wrapper itself.
     */
    private void resetCacheLoadedStatus(){
        synchronized (CACHE_DATA){
            for(CardEntityWrapper cache : CACHE_DATA.values()){
                cache.hasLoaded = false;
            }
        }
    }

    private void saveCache(){
        synchronized (CACHE_DATA){
            // Uses the same custom adapter and preference key that GetCacheDataOnSubscribe reads,
            // so the saved JSON can be parsed back into the map.
            Gson gson = new GsonBuilder().registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization()).create();
            mPreferenceManager.putJson("card_loader_cache", gson.toJson(CACHE_DATA));
        }
    }

    /**
     * Decides per load whether to emit the cached entry, fetch from the network, or do both in
     * order.
     */
    private class GetDataTransformer implements Observable.Transformer<CardEntityWrapper, CardEntityWrapper> {
        private final int key;
        private final String md;
        /**
         * For worksheet rows this holds the entity id and row id joined by a comma;
         * getNetObservable splits it back.
         */
        private String entityId;

        private GetDataTransformer(MsgCard msgCard){
            md = msgCard.md;
            // If msgCard.extra cannot be read, the error is only logged and the id keeps just the
            // entity id and the comma.
            if(md.equals("worksheetrow")) {
                entityId = msgCard.entityid + ",";
                try {
                    entityId += msgCard.extra.rowId;
                } catch (Exception e) {
                    L.e(e);
                }
            } else {
                entityId = msgCard.entityid;
            }
            // Same MsgCard hash as displayCard uses, so the fetched entity is saved under the key
            // the next lookup reads.
            key = msgCard.hashCode();
        }

        @Override
        public Observable<CardEntityWrapper> call(Observable<CardEntityWrapper> observable){
            return observable.flatMap(new Func1<CardEntityWrapper, Observable<CardEntityWrapper>>() {
                @Override
                public Observable<CardEntityWrapper> call(final CardEntityWrapper cache) {
                    //本地数据最新
                    final Observable<CardEntityWrapper> localObservable = Observable.just(cache);
                    // A fully loaded entry from this session is emitted alone and no network
                    // request is made.
                    if(cache != null && cache.hasLoaded){
                        return localObservable;
                    }
                    //延迟后请求网络数据
                    Observable<CardEntityWrapper> remoteObservable = Observable.just(null)
                            .delay(CARD_REQUEST_DELAY, TimeUnit.MILLISECONDS, Schedulers.immediate())
                            .flatMap(new Func1<Object, Observable<CardEntityWrapper>>() {
                                // The delay runs on Schedulers.immediate, holding back the current
                                // thread by CARD_REQUEST_DELAY before the fetch starts.
                                @Override
                                public Observable<CardEntityWrapper> call(Object o) {
                                    // The fetched object is wrapped with hasLoaded set to true and
                                    // written to the cache before it reaches the subscriber.
                                    return getNetObservable(md, entityId)
                                            .map(new EntityToCardEntity(md))
                                            .map(new SaveDataFunc(key));
                                }
                            });
                    // On a cache miss only the network result is emitted; the placeholder was
                    // already shown by displayCard.
                    if (cache == null){
                        return remoteObservable;
                    }
                    // A stale entry is shown first and then replaced by fresh data; any network
                    // error still reaches onError and removes the entry.
                    return Observable.concat(localObservable, remoteObservable);
                }
            });
        }

        /**
         * Returns an untyped observable because each repository emits its own entity type;
         * EntityToCardEntity wraps it as Object.
         */
        private Observable<?> getNetObservable(String md, String entityId) {
            switch (md) {
                case "task":
                    return mTaskRepository.getTaskDetail(entityId, null);
                case "post":
                case "vote":
                    return mPostRepository.getPostDetail(entityId);
                case "calendar":
                    return mScheduleRepository.getScheduleDetail(entityId, null);
                case "worksheetrow":
                    String[] ids = entityId.split(",");
                    // The two parts of the combined id are passed as the first two arguments; the
                    // remaining arguments are fixed.
                    return mWorksheetRepository.getRowById(ids[0], ids[1], 3, null, null, null);
                default:
                    // An unknown md fails the load, which leads to cache removal and a UI reset in
                    // onError.
                    return Observable.error(new NullPointerException());
            }
        }
    }

    /**
     * Emits exactly one value, the cached entry or null, then completes; it also loads the
     * persisted cache once per instance.
     */
    private class GetCacheDataOnSubscribe implements Observable.OnSubscribe<CardEntityWrapper>{
        private final int key;

        private GetCacheDataOnSubscribe(MsgCard msgCard){
            key = msgCard.hashCode();
        }

        @Override
        public void call(Subscriber<? super CardEntityWrapper> subscriber) {
            CardEntityWrapper cache;
            synchronized (CACHE_DATA){
                //初始化数据
                if (!mInited){
                    // Parsing happens inside the lock so no other lookup or save sees a
                    // half-filled map.
                    Gson gson = new GsonBuilder().registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization()).create();
                    // The same preference key saveCache writes.
                    String json = mPreferenceManager.getJson("card_loader_cache", "");
                    Type type = new TypeToken<LinkedHashMap<Integer, CardEntityWrapper>>(){}.getType();
                    LinkedHashMap<Integer, CardEntityWrapper> caches = gson.fromJson(json, type);
                    // Guards against no stored map, such as on the first run.
                    if (caches != null){
                        CACHE_DATA.putAll(caches);
                    }
                    // Set even when nothing was stored, so the preferences are not read again by
                    // this instance.
                    mInited = true;
                }
                // May be null, which tells the transformer to fetch from the network.
                cache = CACHE_DATA.get(key);
            }
            subscriber.onNext(cache);
            subscriber.onCompleted();
        }
    }

    /**
     * Stores a freshly fetched wrapper and returns it unchanged to the stream.
     */
    private class SaveDataFunc implements Func1<CardEntityWrapper, CardEntityWrapper>{
        private final int key;

        private SaveDataFunc(int key){
             this.key = key;
        }

        @Override
        public CardEntityWrapper call(CardEntityWrapper object) {
            synchronized (CACHE_DATA){
                // Removing an existing key first moves it to the end of the insertion order when
                // re-put, making it the newest.
                if (CACHE_DATA.get(key) != null){
                    CACHE_DATA.remove(key);
                }
                // With 100 entries and a new key, the first key in iteration order is dropped,
                // leaving 99, and the put brings the count back to 100; a key already present was
                // removed above, so no eviction happens.
                if(CACHE_DATA.size() == CACHE_SIZE){
                    Integer removeKey = CACHE_DATA.keySet().iterator().next();
                    CACHE_DATA.remove(removeKey);
                }
                CACHE_DATA.put(key, object);
            }
            return object;
        }
    }

    /**
     * Wraps any fetched entity with its md and hasLoaded set to true, which lets later displays in
     * this session skip the network.
     */
    private class EntityToCardEntity implements Func1<Object, CardEntityWrapper> {
        private final String md;

        private EntityToCardEntity(String md){
            this.md = md;
        }

        @Override
        public CardEntityWrapper call(Object object) {
            return new CardEntityWrapper(md, object, true);
        }
    }
}
