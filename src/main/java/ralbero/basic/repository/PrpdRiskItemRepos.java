/*
 * Repository for PrpdRiskItem offering only inherited CRUD, paging, sorting and specification
 * queries, with no derived finders.
 */
package ralbero.basic.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdRiskItem;

public interface PrpdRiskItemRepos extends JpaRepository<PrpdRiskItem, String>, JpaSpecificationExecutor<PrpdRiskItem> {
}
