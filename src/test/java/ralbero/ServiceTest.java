/*
 * Base for the service tests: subclasses inherit the Spring Boot context and per-test rollback,
 * plus helpers for paging, expected refusals and core-system sync round trips. assertSync drives a
 * sync function through add, update, two refusals, delete and an empty request, calling page after
 * each step to count the saved rows.
 */
package ralbero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Transactional;

import com.alibaba.fastjson.JSON;

import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;

/**
 * The services as the started context joins them; each test rolls back.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@Transactional
public abstract class ServiceTest {
    /**
     * First page of ten; the tests read getTotalElements, which counts every match and not just
     * this page.
     */
    protected static final Pageable PAGE = new PageRequest(0, 10);

    /**
     * Passes only on an IllegalStateException whose message contains the text; the AssertionError
     * from fail is not caught, and any other exception fails the test.
     */
    protected static void assertRefused(Runnable call, String message) {
        try {
            call.run();
            fail("refusal expected: " + message);
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    /**
     * A core-system sync: add, update of the record with that coreId, its refusals, delete, and empty datas.
     */
    protected static void assertSync(Function<InterfaceRequestVo, InterfaceReturnVo> sync, Supplier<Page<?>> page, String field) {
        // Both calls must find the same record by coreId c1, so after the update exactly one row
        // exists, holding 'new'.
        assertTrue(sync.apply(request("add", "{coreId:'c1'," + field + ":'old'}")).isStatus());
        assertTrue(sync.apply(request("update", "{coreId:'c1'," + field + ":'new'}")).isStatus());
        Page<?> saved = page.get();
        assertEquals(1, saved.getTotalElements());
        // Reads the Java field by reflection, so field must name an entity field, not a column.
        assertEquals("new", ReflectionTestUtils.getField(saved.getContent().get(0), field));

        // Neither refusal may change data, which the count of 1 below checks.
        assertRefused(() -> sync.apply(request("add", "{" + field + ":'x'}")), "coreId no exit,Unable to save");
        assertRefused(() -> sync.apply(request("delete", "{coreId:'c2'}")), "（c2） coreId no exit,Unable to delete");
        assertEquals(1, page.get().getTotalElements());

        assertTrue(sync.apply(request("delete", "{coreId:'c1'}")).isStatus());
        assertEquals(0, page.get().getTotalElements());

        // With no json strings datas is an empty list, and the sync is expected to answer false
        // with this message rather than throw.
        InterfaceReturnVo empty = sync.apply(request("add"));
        assertFalse(empty.isStatus());
        assertEquals("datas is null", empty.getMessage());
    }

    /**
     * fastjson accepts the single-quoted, unquoted-key text built above and yields one JSONObject
     * per string; field is pasted in unescaped, so it must be a plain identifier.
     */
    private static InterfaceRequestVo request(String type, String... jsons) {
        InterfaceRequestVo vo = new InterfaceRequestVo();
        vo.setInterfaceType(type);
        List<Object> datas = new ArrayList<>();
        for (String json : jsons) {
            datas.add(JSON.parseObject(json));
        }
        vo.setDatas(datas);
        return vo;
    }
}
