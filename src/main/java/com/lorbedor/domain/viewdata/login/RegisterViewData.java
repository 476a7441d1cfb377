/*
 * Supplies the country-code picker and the registration calls. Country codes are searched in the
 * local data source first and fetched from the repository, then saved, only when a blank search
 * finds nothing usable, while refreshCountryCode always fetches. Either way the list is turned
 * into CountryCodeVM items tagged with a first letter, taken from the zh or the en name depending
 * on isEn. Registration-code sending and account creation go straight to the repository.
 */
package com.lorbedor.domain.viewdata.login;

import android.text.TextUtils;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegisterViewData extends BaseViewData<CountryCode> {
    IRegisterRepository mRepository;
    IRegisterDataSource mRegisterDataSource;
    @Inject
    public RegisterViewData(IRegisterRepository repository, IRegisterDataSource registerDataSource) {
        this.mRepository = repository;
        this.mRegisterDataSource = registerDataSource;
    }

    /**
     * Emits one display list per search. A non-blank keyword never triggers a fetch, even when the
     * local search comes back empty.
     */
    public Observable<List<CountryCodeVM>> getCountryCode(final boolean isEn, final String keyword) {
        return mRegisterDataSource.searchCountryCode(keyword)
                .flatMap(new Func1<List<CountryCode>, Observable<List<CountryCode>>>() {
                    @Override
                    public Observable<List<CountryCode>> call(List<CountryCode> list) {
                        // A blank keyword asks for the full list, which is refetched when the
                        // local result is null, empty or has exactly 470 entries. For example, 0
                        // or 470 local rows cause a refetch, while 469 or 471 keep the local list.
                        if (TextUtils.isEmpty(keyword) && (list == null || list.size() == 0 || list.size() == 470)) {
                            return mRepository.getCountryCode()
                                    .doOnNext(new Action1<List<CountryCode>>() {
                                        @Override
                                        public void call(List<CountryCode> list) {
                                            // Hands the fetched list to saveCountryCode before
                                            // conversion, so later searches can read it locally.
                                            mRegisterDataSource.saveCountryCode(list);
                                        }
                                    });
                        }
                        // When a keyword was given, even a null result passes through here; both
                        // converters return an empty list for null.
                        return Observable.just(list);
                    }
                })
                .map(new Func1<List<CountryCode>, List<CountryCodeVM>>() {
                    @Override
                    public List<CountryCodeVM> call(List<CountryCode> list) {
                        if (isEn) {
                            return getEnCountryItems(list);
                        } else {
                            return getZhCountryItems(list);
                        }
                    }
                });
    }

    /**
     * Skips the local search entirely and hands whatever the repository returns to
     * saveCountryCode.
     */
    public Observable<List<CountryCodeVM>> refreshCountryCode(final boolean isEn) {
        return mRepository.getCountryCode()
                .doOnNext(new Action1<List<CountryCode>>() {
                    @Override
                    public void call(List<CountryCode> list) {
                        mRegisterDataSource.saveCountryCode(list);
                    }
                })
                .map(new Func1<List<CountryCode>, List<CountryCodeVM>>() {
                    @Override
                    public List<CountryCodeVM> call(List<CountryCode> list) {
                        if (isEn) {
                            return getEnCountryItems(list);
                        } else {
                            return getZhCountryItems(list);
                        }
                    }
                });
    }

    /**
     * Tags each entry with the upper-cased first character of PinYinUtil.getPingYin(zh), or "#"
     * when zh is null; for example, a converted name starting with "b" gets "B". Groups are
     * collected in a LinkedHashMap in first-seen order, but the final Collections.sort reorders
     * the whole list by CountryCodeVM's natural ordering, so the grouping does not decide the
     * output order.
     */
    private List<CountryCodeVM> getZhCountryItems(List<CountryCode> list) {
        List<CountryCodeVM> countryCodeVMList = new ArrayList<>();
        if (null != list) {
            Map<String, List<CountryCodeVM>> itemMap = new LinkedHashMap<>();
            String initial;
            CountryCodeVM countryCodeVM;
            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i).zh == null) {
                    initial = "#";
                } else {
                    String name = PinYinUtil.getPingYin(list.get(i).zh);
                    // Needs a non-empty converted name; an empty one makes substring(0, 1) throw.
                    initial = name.substring(0, 1).toUpperCase();
                }
                if (!itemMap.containsKey(initial)) {
                    itemMap.put(initial, new ArrayList<>());
                }
                countryCodeVM = VMUtil.toVM(list.get(i), CountryCodeVM.class);
                countryCodeVM.setFirstLetter(initial);
                itemMap.get(initial).add(countryCodeVM);
            }

            for (String key : itemMap.keySet()) {
                countryCodeVMList.addAll(itemMap.get(key));
            }
        }
        Collections.sort(countryCodeVMList);
        return countryCodeVMList;
    }

    /**
     * Sorts the caller's list in place by CountryCode's natural ordering, then groups entries by
     * the upper-cased first letter of en, or "#" when en is null. There is no final sort, so the
     * output follows the order in which groups first appear in the sorted list. For example,
     * entries sorted as Bx, Ay, Bz come out as Bx, Bz, Ay.
     */
    private List<CountryCodeVM> getEnCountryItems(List<CountryCode> list) {
        if (null != list) {
            Collections.sort(list);
        }
        List<CountryCodeVM> countryCodeVMList = new ArrayList<>();
        if (null != list) {
            String initial;
            CountryCodeVM countryCodeVM;
            Map<String, List<CountryCodeVM>> itemMap = new LinkedHashMap<>();
            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i).en == null) {
                    initial = "#";
                } else {
                    // An empty en string makes substring(0, 1) throw.
                    initial = list.get(i).en.substring(0, 1).toUpperCase();
                }
                if (!itemMap.containsKey(initial)) {
                    itemMap.put(initial, new ArrayList<>());
                }
                countryCodeVM = VMUtil.toVM(list.get(i), CountryCodeVM.class);
                countryCodeVM.setFirstLetter(initial);
                itemMap.get(initial).add(countryCodeVM);
            }
            for (String key : itemMap.keySet()) {
                countryCodeVMList.addAll(itemMap.get(key));
            }
        }
        return countryCodeVMList;
    }

    public Observable<Boolean> sendRegisterCode(String phone, Boolean isVoice, int fromType) {
        return mRepository.sendRegisterCode(phone, isVoice, fromType);
    }

    /**
     * Unlike the shorter overload, this one calls newSendRegisterCode and passes countryId and
     * adCode along.
     */
    public Observable<Boolean> sendRegisterCode(String phone, Boolean isVoice, int fromType, String countryId, String adCode) {
        return mRepository.newSendRegisterCode(phone, isVoice, fromType, countryId, adCode);
    }

    public Observable<Boolean> registerAccount(String account, String verifyCode, String password, String fullName) {
        return mRepository.registerAccount(account, verifyCode, password, fullName);
    }
}
