/*
 * Event-sourced aggregate whose only state is its identifier.
 */
package com.yn.channel.distribution.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;

public class Distribution {

    @AggregateIdentifier
    private String id;

    public Distribution() {
    }

    public Distribution(String id) {
        // The applied String event goes to on(String), which sets id; replay on load calls the
        // same handler.
        apply(id);
    }

    @EventSourcingHandler
    public void on(String id) {
        this.id = id;
    }

}
