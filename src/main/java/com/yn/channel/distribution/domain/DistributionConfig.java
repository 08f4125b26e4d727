/*
 * Sets up Axon event sourcing for the Distribution aggregate in Spring. A prototype bean supplies
 * blank instances, a factory creates them by that bean's name, and a caching repository rebuilds
 * them from the event store through a JCache cache, requesting snapshots based on event count.
 */
package com.yn.channel.distribution.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class DistributionConfig {

    @Autowired
    private EventStore eventStore;

    @Autowired
    private Snapshotter snapshotter;

    /**
     * Prototype scope gives every aggregate load its own fresh instance, so no state is shared
     * between aggregates.
     */
    @Bean
    @Scope("prototype")
    public Distribution distribution() {
        return new Distribution();
    }

    @Bean
    public AggregateFactory<Distribution> distributionFactory() {
        SpringPrototypeAggregateFactory<Distribution> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
        // This name must match the distribution() bean method name, or the factory cannot find the
        // prototype.
        springPrototypeAggregateFactory.setPrototypeBeanName("distribution");
        return springPrototypeAggregateFactory;
    }

    @Bean
    public Repository<Distribution> distributionRepository(AggregateFactory<Distribution> factory, JCacheAdapter cacheAdapter) {
        // 事件SNAPSHOT
        EventCountSnapshotTriggerDefinition snapshotTriggerDefinition=new EventCountSnapshotTriggerDefinition(snapshotter,1);

        // With the count threshold of 1, snapshots are requested after very few events, so nearly
        // every change schedules one.
        return new CachingEventSourcingRepository<Distribution>(factory,eventStore,cacheAdapter,snapshotTriggerDefinition);
    }

}
