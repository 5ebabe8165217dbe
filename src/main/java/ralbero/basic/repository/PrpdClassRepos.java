/*
 * Spring Data repository for PrpdClass whose derived finders filter by validity flag alone or
 * together with company code, while specifications allow other dynamic filters.
 */
package ralbero.basic.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdClass;

public interface PrpdClassRepos extends JpaRepository<PrpdClass, String>, JpaSpecificationExecutor<PrpdClass> {

    List<PrpdClass> findByValidInd(String validInd);

    List<PrpdClass> findByValidIndAndComCode(String validInd, String comCode);
}
