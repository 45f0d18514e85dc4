/*
 * Every page url is BASE_URL plus a path, and BASE_URL ends with a slash, which Retrofit requires
 * of a base url and which keeps the joins below from needing one.
 */
package com.dorratec.changeshopkeeper.base;

/**
 * The shop's server: BASE_URL is the one setting for its address (here this machine, where the
 * stand-in in stubs/server listens); the pages and the API paths hang off it.
 */
public class BaseHttpUrlName {
    public static final String BASE_URL = "http://localhost:18089/";

    public static final String LOGIN = BASE_URL + "login";
    public static final String HOME_PAGE_URL = BASE_URL + "home";
    public static final String TASK_PAGE_URL = BASE_URL + "task";
    public static final String MY_PAGE_URL = BASE_URL + "my";
}
