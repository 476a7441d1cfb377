package com.lorbedor.domain;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds an implementation of a repository or data source interface whose named methods answer as
 * the test says; any other method throws, so a test notices a call it did not expect.
 */
public final class Fakes {

    public interface Answer {
        Object answer(Object[] args);
    }

    private Fakes() {
    }

    public static <T> T of(Class<T> type, Object... methodsAndAnswers) {
        final Map<String, Answer> answers = new HashMap<>();
        for (int i = 0; i < methodsAndAnswers.length; i += 2) {
            answers.put((String) methodsAndAnswers[i], (Answer) methodsAndAnswers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Answer answer = answers.get(method.getName());
            if (answer == null) {
                throw new UnsupportedOperationException(type.getSimpleName() + "." + method.getName());
            }
            return answer.answer(args);
        }));
    }
}
