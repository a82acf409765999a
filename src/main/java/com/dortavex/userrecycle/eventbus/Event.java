package com.dortavex.userrecycle.eventbus;

/**
 * Base of the events sent through EventBusUtil.
 */
public class Event<T> {
}
