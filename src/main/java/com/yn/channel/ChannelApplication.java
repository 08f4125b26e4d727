/*
 * Boots the Spring application and registers two Axon beans: a snapshotter factory and a
 * JCache-backed cache named "distribution".
 */
package com.yn.channel;

import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.spring.eventsourcing.SpringAggregateSnapshotterFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class ChannelApplication {

    public static void main(String[] args) {
        SpringApplication.run(ChannelApplication.class, args);
    }

    @Bean
    public SpringAggregateSnapshotterFactoryBean snapshotter() {
        return new SpringAggregateSnapshotterFactoryBean();
    }

    @Bean
    public JCacheAdapter cacheAdapter() {
        // Store-by-reference means cached entries are the same objects, not copies; createCache
        // fails if the manager already holds a cache with that name.
        return new JCacheAdapter(Caching.getCachingProvider().getCacheManager()
                .createCache("distribution", new MutableConfiguration<>().setStoreByValue(false)));
    }

}
