/*
 * Repository for PrpdCompany rows, with specification queries and a finder returning every company
 * whose validStatus equals the given value.
 */
package ralbero.basic.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdCompany;

public interface PrpdCompanyRepos extends JpaRepository<PrpdCompany, String>, JpaSpecificationExecutor<PrpdCompany> {

    List<PrpdCompany> findByValidStatus(String validStatus);
}
