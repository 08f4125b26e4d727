/*
 * Checks that creating a Distribution fills the cache and that it still loads by identifier after
 * eviction.
 */
package com.yn.channel.distribution.domain;

import static org.axonframework.messaging.unitofwork.DefaultUnitOfWork.startAndGet;
import static org.junit.jupiter.api.Assertions.*;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class DistributionConfigTest {

    @Test
    void storesCachesAndLoads(@Autowired Repository<Distribution> repository, @Autowired JCacheAdapter cache) throws Exception {
        // Each unit of work starts with no message and commits when executeWithResult returns.
        startAndGet(null).executeWithResult(() -> repository.newInstance(() -> new Distribution("d1")));
        // True only if creation cached "d1"; evicting it makes the load below rebuild from stored
        // events.
        assertTrue(cache.remove("d1"));
        assertEquals("d1", startAndGet(null).executeWithResult(() -> repository.load("d1").identifier()));
    }

}
