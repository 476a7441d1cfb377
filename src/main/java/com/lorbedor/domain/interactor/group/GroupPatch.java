package com.lorbedor.domain.interactor.group;

import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.repository.group.IGroupRepository;
import java.util.List;
import javax.inject.Inject;
import rx.Observable;
import rx.functions.Func1;

/**
 * Syncs the groups the user has joined from the server into the local group store.
 */
public class GroupPatch {

    private final IGroupRepository mGroupRepository;
    private final IGroupDataSource mGroupDataSource;

    @Inject
    public GroupPatch(IGroupRepository groupRepository, IGroupDataSource groupDataSource) {
        mGroupRepository = groupRepository;
        mGroupDataSource = groupDataSource;
    }

    /**
     * Emits whether the local store was updated; an empty server list leaves the store as it is.
     */
    public Observable<Boolean> executeUpdate() {
        return mGroupRepository.getMyJoinedGroups()
                .map(new Func1<List<Group>, Boolean>() {
                    @Override
                    public Boolean call(List<Group> groups) {
                        if (groups != null && groups.size() > 0) {
                            return mGroupDataSource.updateGroups(groups);
                        }
                        return false;
                    }
                });
    }
}
