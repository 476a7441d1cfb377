package com.lorbedor.domain.viewdata.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.domain.Fakes;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * The country list of the registration screen: with no cached list it is fetched and saved, a
 * search uses only the cache, and the English list is sorted by name and grouped under each
 * name's first letter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterViewDataCountryCodeTest {

    private List<CountryCode> mSaved;

    private static CountryCode country(int code, String en) {
        CountryCode country = new CountryCode();
        country.code = code;
        country.en = en;
        return country;
    }

    private RegisterViewData viewData(final List<CountryCode> cached, final List<CountryCode> server) {
        IRegisterRepository repository = Fakes.of(IRegisterRepository.class,
                "getCountryCode", (Fakes.Answer) args -> Observable.just(server));
        IRegisterDataSource dataSource = Fakes.of(IRegisterDataSource.class,
                "searchCountryCode", (Fakes.Answer) args -> Observable.just(cached),
                "saveCountryCode", (Fakes.Answer) args -> {
                    mSaved = (List<CountryCode>) args[0];
                    return null;
                });
        return new RegisterViewData(repository, dataSource);
    }

    @Test
    public void emptyCacheIsFilledFromServerAndGroupedByFirstLetter() {
        List<CountryCode> server = new ArrayList<>(Arrays.asList(country(86, "China"), country(1, "Canada"), country(61, "Australia")));
        List<CountryCodeVM> list = viewData(new ArrayList<>(), server).getCountryCode(true, "").toBlocking().first();

        assertEquals(server, mSaved);
        assertEquals(3, list.size());
        assertEquals("Australia", list.get(0).getData().en);
        assertEquals("A", list.get(0).getFirstLetter());
        assertEquals("Canada", list.get(1).getData().en);
        assertEquals("C", list.get(2).getFirstLetter());
    }

    @Test
    public void chineseListIsSortedByPinyinLetterWithNamelessCountriesLast() {
        CountryCode china = country(86, "China");
        china.zh = "中国";
        CountryCode australia = country(61, "Australia");
        australia.zh = "澳大利亚";
        List<CountryCode> server = new ArrayList<>(Arrays.asList(country(1, "First"), china, country(2, "Second"), australia));
        List<CountryCodeVM> list = viewData(new ArrayList<>(), server).getCountryCode(false, "").toBlocking().first();

        assertEquals("A", list.get(0).getFirstLetter());
        assertEquals("Z", list.get(1).getFirstLetter());
        assertEquals("#", list.get(2).getFirstLetter());
        assertEquals(1, list.get(2).getData().code);
        assertEquals(2, list.get(3).getData().code);
    }

    @Test
    public void searchUsesTheCacheOnly() {
        List<CountryCode> cached = new ArrayList<>(Arrays.asList(country(49, "Germany")));
        List<CountryCodeVM> list = viewData(cached, null).getCountryCode(true, "Ger").toBlocking().first();

        assertNull(mSaved);
        assertEquals(1, list.size());
        assertEquals(49, list.get(0).getData().code);
    }
}
