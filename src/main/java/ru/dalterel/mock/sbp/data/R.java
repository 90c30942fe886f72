package ru.dalterel.mock.sbp.data;

public final class R {
    private R() {
    }
}
