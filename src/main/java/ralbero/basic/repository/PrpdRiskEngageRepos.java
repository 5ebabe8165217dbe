/*
 * Repository for PrpdRiskEngage offering only the inherited CRUD, paging, sorting and
 * specification queries, with no derived finders.
 */
package ralbero.basic.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.basic.model.PrpdRiskEngage;

public interface PrpdRiskEngageRepos extends JpaRepository<PrpdRiskEngage, String>, JpaSpecificationExecutor<PrpdRiskEngage> {
}
