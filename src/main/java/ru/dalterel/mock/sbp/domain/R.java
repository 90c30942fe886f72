package ru.dalterel.mock.sbp.domain;

public final class R {
    private R() {
    }
}
