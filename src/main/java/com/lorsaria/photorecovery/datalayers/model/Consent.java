package com.lorsaria.photorecovery.datalayers.model;

/**
 * Consent information from the consent server; it carries the privacy policy URL.
 */
public class Consent {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Account account;

        public Account getAccount() {
            return account;
        }
    }

    public static class Account {

        private String urlPp;

        public String getUrlPp() {
            return urlPp;
        }
    }
}
